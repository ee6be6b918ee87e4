/*
 * Draws one line of text at a position with an optional drop shadow and a fixed offset, and
 * reports its size. The text and color come from suppliers that are read on every render, so they
 * can change each frame. The String and Integer constructors wrap their constants in lambdas and
 * chain to the supplier-based constructor, which selects the default font.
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

public class TextHudElement implements HudElement
{
    private static final Supplier<Integer> DEFAULT_HUD_TEXT_COLOR = () -> DigHudConstants.HUD_TEXT_COLOR;
    private Supplier<String> text;
    private Supplier<Integer> color;
    private FontDescription font;
    private boolean shadow = true;
    private class_241 textOffset = new class_241(0, 1);

    public TextHudElement()
    {
        // An empty-string supplier makes shouldRender false until setText provides non-empty text.
        this(() -> "");
    }

    public TextHudElement(Supplier<Integer> color, Supplier<String> text)
    {
        this.text = text;
        this.color = color;
        this.font = DigHudConstants.MC_FONT_DESCRIPTION;
    }

    public TextHudElement(Supplier<String> text)
    {
        this(DEFAULT_HUD_TEXT_COLOR, text);
    }
    
    public TextHudElement(Supplier<Integer> color, String text)
    {
        this(color, () -> text);
    }

    public TextHudElement(String text)
    {
        this(DEFAULT_HUD_TEXT_COLOR, text);
    }
    
    public TextHudElement(Integer color, String text)
    {
        this(() -> color, text);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        int color = this.color.get();
        String text = this.text.get();
        // Render sets the element's font on DigRenderer before drawing. getSize instead passes the
        // font explicitly and does not change the selected font.
        DigRenderer.setFont(font);
        if (shadow)
        {
            // The offset is added to both coordinates in either branch. With the default (0, 1)
            // offset, text is drawn 1 unit below position.field_1342.
            DigRenderer.drawTextWithShadow(event.matrixStack, text, position.field_1343 + textOffset.field_1343,
                    position.field_1342 + textOffset.field_1342, color);
        } else
        {
            DigRenderer.drawText(event.matrixStack, text, position.field_1343 + textOffset.field_1343,
                    position.field_1342 + textOffset.field_1342, color);
        }
    }

    @Override
    public Dimension getSize()
    {
        // The width follows the current supplier value. The height is always a single font height
        // and does not include textOffset.
        int textWidth = DigRenderer.getStringWidth(font, text.get());
        int textHeight = DigRenderer.getFontHeight(font);
        return new Dimension(textWidth, textHeight);
    }

    @Override
    public boolean shouldRender()
    {
        String text = this.text.get();
        // Null or empty text hides the element.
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
