/*
 * Console panel drawn as a background around a scrollable list of text rows, with a scrollbar
 * thumb laid over it when the list can scroll. Its width is set from outside through setSize.
 * getSize raises the stored dimension to at least what the background reports, so the panel never
 * becomes smaller than that minimum.
 */
package gov.fenvavo.digconsole.hud;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.elements.BackgroundHudElement;
import gov.fenvavo.dighud.elements.ScrollableHudElementList;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_241;
import net.minecraft.class_3532;

public class DigConsoleHudElement extends BackgroundHudElement<ScrollableHudElementList<DigConsoleTextHudElement>> {

    private static final int SCROLLBAR_PADDING = 1;
    private static final int SCROLLBAR_WIDTH = 2;
    private static final int SCROLLBAR_HEIGHT = 15;
    private static final int WINDOW_SIZE_FOR_ELEMENTS = 10;
    private static final int MAX_ELEMENTS = 120;

    private Dimension size = new Dimension(0, 0);

    public DigConsoleHudElement() {
        super(new ScrollableHudElementList<>(
                new VerticalPositionResolver(2),
                WINDOW_SIZE_FOR_ELEMENTS,
                MAX_ELEMENTS
        ));
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position) {
        super.render(event, position);
        if (getDelegate().canScroll()) {
            Dimension size = getSize();
            float minY = position.field_1342 + SCROLLBAR_PADDING;
            float maxY = position.field_1342 + size.height - SCROLLBAR_HEIGHT - SCROLLBAR_PADDING;
            float x = position.field_1343 + size.width - SCROLLBAR_WIDTH - SCROLLBAR_PADDING;
            // The thumb stays between minY and maxY. With y 1 and height 100, minY is 2 and maxY
            // is 85, which keeps the 15-pixel thumb and 1 pixel of padding clear of both edges.
            float y = class_3532.method_16439(getDelegate().getScrollPercentage(), maxY, minY);
            DigRenderer.drawRectangle(event.matrixStack, (int)x, (int)y, SCROLLBAR_WIDTH, SCROLLBAR_HEIGHT, 0x80FFFFFF);
        }
    }

    @Override
    public Dimension getSize() {
        Dimension minSize = super.getSize();
        // This changes and returns the shared size field. A width set through setSize is kept, and
        // any dimension below the background's minimum is raised to that minimum.
        size.setSize(
                Math.max(minSize.getWidth(), size.getWidth()),
                Math.max(minSize.getHeight(), size.getHeight())
        );
        return size;
    }

    public int getMaxElementWidth() {
        // Reads the stored size without the getSize adjustment. Before any setSize or render call,
        // this is 0 minus twice the padding, which is negative.
        return size.width - (backgroundPaddingX * 2);
    }

    public void setSize(Dimension size) {
        this.size = size;
    }
}
