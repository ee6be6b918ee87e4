/*
 * Draws a texture as a quad of a given size that can be scaled, tinted by a color from a supplier.
 * The texture identifier and color are read through suppliers on each render. Rendering binds the
 * texture with the bilinear and mipmap flags, then draws between a push and a matching pop on
 * DigRenderer. The reported size is the base size times scale, rounded up.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_1162;
import net.minecraft.class_241;
import net.minecraft.class_2960;

public class TextureHudElement implements HudElement
{
    private final Dimension size;
    private final Supplier<Integer> color;
    private final Supplier<class_2960> textureIdentifier;
    private boolean bilinear;
    private boolean mipmap;
    private float scale;
    private class_1162 textureCoordinates;

    public TextureHudElement(Supplier<class_2960> textureIdentifier, Dimension size)
    {
        // A fixed color supplier is used when no tint is given.
        this(textureIdentifier, size, () -> 0xFFFFFFFF);
    }
    
    public TextureHudElement(Supplier<class_2960> textureIdentifier, Dimension size, Supplier<Integer> color)
    {
        this.size = size;
        this.color = color;
        this.textureIdentifier = textureIdentifier;
        scale = 1;
        // The four values of this class_1162 are passed in order to drawTexturedQuad through
        // method_4953, method_4957, method_4956 and method_23853.
        textureCoordinates = new class_1162(0, 0, 1, 1);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        DigRenderer.pushForTextureRendering();
        {
            // The texture is bound before the quad is drawn, so the draw uses this element's
            // texture and filtering flags. Both flags are false unless their setters are called.
            DigRenderer.bindTexture(textureIdentifier.get(), bilinear, mipmap);
            // The quad size comes from getSize, so scale affects the drawn area as well as layout.
            DigRenderer.drawTexturedQuad(event.matrixStack.method_23760().method_23761(), position, getSize(),
                    textureCoordinates.method_4953(), textureCoordinates.method_4957(), textureCoordinates.method_4956(), textureCoordinates.method_23853(), color.get());
        }
        DigRenderer.popForTextureRendering();
    }

    @Override
    public Dimension getSize()
    {
        // Rounding up keeps fractional sizes from shrinking. A 12 by 12 base at scale 1.5 gives 18
        // by 18, and at scale 0.3 gives 3.6, reported as 4.
        return new Dimension((int) Math.ceil(size.width * scale), (int) Math.ceil(size.height * scale));
    }

    @Override
    public boolean shouldRender()
    {
        return true;
    }

    public Supplier<Integer> getColor()
    {
        return color;
    }
    
    public float getScale()
    {
        return scale;
    }

    public void setScale(float scale)
    {
        // Only an exact zero is replaced with 1. Any other value, negative included, is stored as
        // given.
        if (scale == 0)
            scale = 1;
        this.scale = scale;
    }

    public class_1162 getTextureCoordinates()
    {
        return textureCoordinates;
    }

    public void setTextureCoordinates(class_1162 textureCoordinates)
    {
        this.textureCoordinates = textureCoordinates;
    }

    public boolean isBilinear()
    {
        return bilinear;
    }

    public void setBilinear(boolean bilinear)
    {
        this.bilinear = bilinear;
    }

    public boolean isMipmap()
    {
        return mipmap;
    }

    public void setMipmap(boolean mipmap)
    {
        this.mipmap = mipmap;
    }
}
