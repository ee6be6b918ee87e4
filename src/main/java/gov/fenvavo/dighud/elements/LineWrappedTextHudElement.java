/*
 * Draws text wrapped to a maximum width, one line below the other, and reports the size of that
 * wrapped block. Text, color and width come from suppliers that both render and getSize read on
 * every call, so they can change between frames. Each wrapped line advances the vertical position
 * by the font height plus linePadding. The plain String and Integer constructors wrap their
 * constants in lambdas and chain to the supplier-based constructor, which selects the default
 * font.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.font.FontDescription;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_241;

public class LineWrappedTextHudElement implements HudElement
{
    private static final Supplier<Integer> DEFAULT_HUD_TEXT_COLOR = () -> DigHudConstants.HUD_TEXT_COLOR;
    private Supplier<String> text;
    private Supplier<Integer> color;
    private Supplier<Integer> maxWidth;
    private FontDescription font;
    private boolean shadow = true;
    /**
     * Added to the render position for every line, so the first line starts 1 unit below
     * position.field_1342 by default.
     */
    private class_241 textOffset = new class_241(0, 1);
    /**
     * Extra space after each line, included both in the drawing step and in the height from
     * getSize.
     */
    private int linePadding = 2;

    public LineWrappedTextHudElement(Supplier<Integer> color, Supplier<String> text, Supplier<Integer> maxWidth)
    {
        this.text = text;
        this.color = color;
        this.maxWidth = maxWidth;
        this.font = DigHudConstants.MC_FONT_DESCRIPTION;
    }

    public LineWrappedTextHudElement(Supplier<String> text, Supplier<Integer> maxWidth)
    {
        this(DEFAULT_HUD_TEXT_COLOR, text, maxWidth);
    }
    
    public LineWrappedTextHudElement(Supplier<Integer> color, String text, Supplier<Integer> maxWidth)
    {
        this(color, () -> text, maxWidth);
    }

    public LineWrappedTextHudElement(String text, Supplier<Integer> maxWidth)
    {
        this(DEFAULT_HUD_TEXT_COLOR, text, maxWidth);
    }
    
    public LineWrappedTextHudElement(Integer color, String text, Supplier<Integer> maxWidth)
    {
        this(() -> color, text, maxWidth);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        int color = this.color.get();
        // The element's font is selected before wrapping and drawing, so both run after this
        // element's font is set.
        DigRenderer.setFont(font);
        Iterable<String> lines = DigRenderer.wrapLines(text.get(), maxWidth.get());
        int padding = 0;
        int count = 0;
        for (String line : lines)
        {
            count++;
            if (shadow)
            {
                DigRenderer.drawTextWithShadow(event.matrixStack, line, position.field_1343 + textOffset.field_1343,
                   position.field_1342 + textOffset.field_1342 + padding, color);
            }
            else
            {
                DigRenderer.drawText(event.matrixStack, line, position.field_1343 + textOffset.field_1343,
                   position.field_1342 + textOffset.field_1342 + padding, color);
            }
            // Accumulates per line, so line n is drawn at n * (font height + linePadding). With a
            // font height of 9 and the default offset, three lines land at field_1342 + 1, + 12
            // and + 23.
            padding += DigRenderer.getFontHeight() + linePadding;
        }
        if (count > 1)
            System.out.println("multiline: " + lines);
    }

    @Override
    public Dimension getSize()
    {
        DigRenderer.setFont(font);
        int textWidth = 0;
        int textHeight = 0;
        // Wraps with the same text and width suppliers as render, so the measured block matches
        // what is drawn in the same frame.
        for (String line : DigRenderer.wrapLines(text.get(), maxWidth.get()))
        {
            textWidth = Math.max(textWidth, DigRenderer.getStringWidth(line));
            // The height counts linePadding after every line, including the last. Three lines with
            // a font height of 9 give 3 * (9 + 2) = 33. The height does not include textOffset.
            textHeight += DigRenderer.getFontHeight(font) + linePadding;
        }
        return new Dimension(textWidth, textHeight);
    }

    @Override
    public boolean shouldRender()
    {
        String text = this.text.get();
        // Null or empty text hides the element, even though a supplier may return text again on a
        // later call.
        return text != null && !text.isEmpty();
    }

    public Supplier<String> getText()
    {
        return text;
    }

    public void setText(Supplier<String> text)
    {
        this.text = text;
    }

    public Supplier<Integer> getColor()
    {
        return color;
    }

    public void setColor(Supplier<Integer> color)
    {
        this.color = color;
    }

    public FontDescription getFont()
    {
        return font;
    }

    public void setFont(FontDescription font)
    {
        this.font = font;
    }

    public boolean isShadow()
    {
        return shadow;
    }

    public void setShadow(boolean shadow)
    {
        this.shadow = shadow;
    }

    public class_241 getTextOffset()
    {
        return textOffset;
    }

    public void setTextOffset(class_241 textOffset)
    {
        this.textOffset = textOffset;
    }

    @Override
    public String toString()
    {
        return "TextHudElement[" + "text=" + text.get() + ']';
    }
}
