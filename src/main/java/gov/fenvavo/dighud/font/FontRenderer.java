/*
 * Common text-drawing contract for HUD renderers. Implementations supply one full drawString plus
 * measurement and wrapping, and the default methods fill in the renderer's own atlas, add a shadow
 * pass and centre text, all routing back through that single drawString.
 */
package gov.fenvavo.dighud.font;

import net.minecraft.class_4587;

public interface FontRenderer {

	int drawString(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, boolean shadow, int color);

	default int drawString(class_4587 matrixStack, String text, float x, float y, int color) {
		return drawString(matrixStack, getFontAtlas(), text, x, y, false, color);
	}

	default int drawStringWithShadow(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, int color) {
		// The shadow is drawn first, one unit down and right in opaque black, so the main text
		// lands on top; the larger of the two returned values is returned.
		int shadowWidth = drawString(matrixStack, fontAtlas, text, x + 1f, y + 1f, true, 0xFF000000);
		return Math.max(shadowWidth, drawString(matrixStack, fontAtlas, text, x, y, false, color));
	}

	default int drawStringWithShadow(class_4587 matrixStack, String text, float x, float y, int color) {
		return drawStringWithShadow(matrixStack, getFontAtlas(), text, x, y, color);
	}

	default int drawCenteredString(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, int color) {
		// Centring measures with this renderer's getStringWidth and getFontHeight, not the passed
		// atlas; e.g. width 40 and height 8 centred on (100, 50) draw from (80, 46).
		return drawString(matrixStack, fontAtlas, text, x - getStringWidth(text) * 0.5f, y - getFontHeight() * 0.5f, false, color);
	}

	default int drawCenteredString(class_4587 matrixStack, String text, float x, float y, int color) {
		return drawCenteredString(matrixStack, getFontAtlas(), text, x, y, color);
	}

	Iterable<String> wrapLines(String text, int maxWidth);

	int getStringWidth(String string);

	int getFontHeight();

	FontAtlas getFontAtlas();
}
