/*
 * Draws text from a prebuilt font atlas as one textured quad per glyph, at half size. Each call
 * pushes a render matrix scaled by 0.5 and doubles the requested position, so atlas pixels appear
 * at half size starting at the caller's coordinates. Section-sign codes in the text switch the
 * tint using a 32-entry palette and end the current quad batch first. Measurements read the same
 * atlas and apply the same halving.
 */
package gov.fenvavo.dighud.font;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.digmod.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1159;
import net.minecraft.class_124;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4493;
import net.minecraft.class_4587;

public class TrueTypeFontRenderer implements FontRenderer {

	/**
	 * Added once per measured string before halving, so every measured width gains one screen
	 * unit.
	 */
	private static final int
			TEXT_WIDTH_OFFSET = 2;

	private static final char
			MINECRAFT_COLOR_CODE = 167;

	/**
	 * INV_SCALE must stay the reciprocal of SCALE: positions are multiplied by one and the render
	 * matrix is scaled by the other.
	 */
	private static final float
			SCALE = 0.5f;

	private static final float
			INV_SCALE = 2;

	/**
	 * Entries 0 to 15 are the normal colors, and 16 to 31 the same colors at a quarter brightness
	 * for shadows.
	 */
	private final int[] colorCode = new int[32];

	/**
	 * Positions 0 to 15 select palette colors, 16 to 20 are consumed without changing anything,
	 * and 'r' at position 21 restores the call's own color.
	 */
	private final String colorcodeIdentifiers = "0123456789abcdefklmnor";

	private final FontAtlas fontAtlas;
	private final class_2960 fontTexture;

	/**
	 * Extra advance in atlas pixels after each glyph; only drawing uses it, and measurement and
	 * wrapping ignore it.
	 */
	private int kerning = 0;

	public TrueTypeFontRenderer(FontAtlas fontAtlas) {
		this.fontAtlas = fontAtlas;
		this.fontTexture = fontAtlas.getFontDescription().getFontTextureIdentifier();
		for(int i = 0; i < 32; ++i) {
			// Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue;
			// e.g. i = 12 gives 255, 85, 85.
			int offset = (i >> 3 & 1) * 85;
			int red = (i >> 2 & 1) * 170 + offset;
			int green = (i >> 1 & 1) * 170 + offset;
			int blue = (i & 1) * 170 + offset;

			// Bits give 170, 170, 0 for entry 6, and the extra 85 takes red to 255.
			if (i == 6) {
				red += 85;
			}

			// Shadow variants are a quarter of the brightness
			if (i >= 16) {
				red /= 4;
				green /= 4;
				blue /= 4;
			}

			this.colorCode[i] = (red & 255) << 16 | (green & 255) << 8 | blue & 255;
		}
	}

	@Override
	public int drawString(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, boolean shadow, int color) {
		// Colors whose top six bits are all zero are made opaque, so 0x00FF8800 draws as
		// 0xFFFF8800 and plain RGB values stay visible.
		if((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		if(shadow) {
			// Each RGB channel is masked and shifted right two bits, dividing it by four, while
			// the alpha byte is kept.
			color = (color & 16579836) >> 2 | color & -16777216;
		}
		RenderSystem.pushMatrix();
		class_310.method_1551().method_1531().method_22813(this.fontTexture);
		RenderSystem.enableBlend();
		RenderSystem.blendFunc(class_4493.class_4535.field_22541, class_4493.class_4534.field_22523);
		RenderSystem.scalef(SCALE, SCALE, SCALE);
		// Doubling cancels the 0.5 matrix scale, so the first glyph starts at the caller's x and
		// y.
		x *= INV_SCALE;
		y *= INV_SCALE;
		class_1159 modelMatrix = matrixStack.method_23760().method_23761();
		class_287 bufferBuilder = class_289.method_1348().method_1349();
		bufferBuilder.method_1328(7, class_290.field_1585);
		float x0, x1, y0, y1, u0, u1, v0, v1, r, g, b, a;
		int z = 0;
		r = ColorUtils.redf(color) / 255f;
		g = ColorUtils.greenf(color) / 255f;
		b = ColorUtils.bluef(color) / 255f;
		a = ColorUtils.alphaf(color) / 255f;
		RenderSystem.color4f(r, g, b, a);
		int size = text.length();
		int index;
		char character;
		for(int i = 0; i < size; ++i) {
			character = text.charAt(i);
			if(character == MINECRAFT_COLOR_CODE) {
				// A code also consumes the next character; a section sign at the very end of the
				// text is dropped.
				++i;
				if(i >= size) {
					break;
				}
				index = colorcodeIdentifiers.indexOf(text.charAt(i));
				// Unknown letters give index -1 and fall back to entry 15, and shadow draws take
				// the matching color from the darker half.
				if(index < 16) {
					// The tint is set as render state, not per vertex, so the pending batch is
					// ended and a new one begun before it changes, keeping earlier glyphs in the
					// earlier color.
					if(i > 0) {
						bufferBuilder.method_1326();
						class_286.method_1309(bufferBuilder);
						bufferBuilder.method_1328(7, class_290.field_1585);
					}
					if(index < 0) {
						index = 15;
					}
					if(shadow) {
						index += 16;
					}
					r = (float)(colorCode[index] >> 16 & 255) / 255F;
					g = (float)(colorCode[index] >> 8 & 255) / 255F;
					b = (float)(colorCode[index] & 255) / 255F;
					RenderSystem.color4f(r, g, b, a);
				}
				else if(index == 21) {
					if(i > 0) {
						bufferBuilder.method_1326();
						class_286.method_1309(bufferBuilder);
						bufferBuilder.method_1328(7, class_290.field_1585);
					}
					r = ColorUtils.redf(color) / 255f;
					g = ColorUtils.greenf(color) / 255f;
					b = ColorUtils.bluef(color) / 255f;
					RenderSystem.color4f(r, g, b, a);
				}
			}
			else if(FontAtlas.hasBounds(character)) {
				// Glyph rectangles come from the atlas argument, but texture coordinates divide by
				// this renderer's own atlas size, so the two atlases need the same image layout.
				FontAtlas.CharacterData area = fontAtlas.getCharacterBounds(character);
				x0 = x;
				x1 = x + area.width;
				y0 = y;
				y1 = y + area.height;
				// Pixel offsets become 0..1 texture coordinates; e.g. x 64 in a 256-wide atlas
				// gives u 0.25.
				u0 = (float)(area.x / this.fontAtlas.getSize().getWidth());
				u1 = (float)((area.x + area.width) / this.fontAtlas.getSize().getWidth());
				v0 = (float)(area.y / this.fontAtlas.getSize().getHeight());
				v1 = (float)((area.y + area.height) / this.fontAtlas.getSize().getHeight());
				drawTexturedQuad(bufferBuilder, modelMatrix, x0, x1, y0, y1, z, u0, u1, v0, v1, r, g, b, a);

				x += area.width + kerning;
			}
		}
		if(bufferBuilder.method_22893()) {
			bufferBuilder.method_1326();
			class_286.method_1309(bufferBuilder);
		}
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.scalef(INV_SCALE, INV_SCALE, INV_SCALE);
		RenderSystem.popMatrix();
		// x holds the end position in doubled units, so halving gives the caller-space x where the
		// text ends, not its width; e.g. a start of 10 with glyphs 12 and 8 wide ends at 40, which
		// returns 20.
		return (int)(x * SCALE);
	}

	@Override
	public Iterable<String> wrapLines(String text, int maxWidth) {
		// Breaks at any character, not at word boundaries, and uses a strict comparison. Each
		// character is measured alone, so each one includes the width offset; e.g. a 10-pixel
		// glyph measures (10 + 2) * 0.5 = 6, so with maxWidth 15 two fit and the third starts a
		// new line. A character at least maxWidth wide on an empty line pushes an empty string
		// first.
		List<String> lines = new ArrayList<String>();
		StringBuilder line = new StringBuilder();
		int lineWidth = 0;
		for(char c : text.toCharArray()) {
			int charWidth = getStringWidth(String.valueOf(c));
			if(lineWidth + charWidth < maxWidth) {
				line.append(c);
				lineWidth += charWidth;
			}
			else {
				lines.add(line.toString());
				line = new StringBuilder().append(c);
				lineWidth = charWidth;
			}
		}
		if(line.length() > 0) {
			lines.add(line.toString());
		}
		return lines;
	}

	@Override
	public int getStringWidth(String string) {
		// A null result from class_124.method_539 counts as width 0; otherwise, e.g., glyphs 10
		// and 6 wide give (16 + 2) * 0.5 = 9.
		string = class_124.method_539(string);
		if(string == null) {
			return 0;
		}
		return (int)((fontAtlas.getStringWidth(string) + TEXT_WIDTH_OFFSET) * SCALE);
	}

	@Override
	public int getFontHeight() {
		// Halved and truncated, e.g. 17 gives 8.
		return (int)(fontAtlas.getFontHeight() * SCALE);
	}

	/**
	 * Writes only position and texture coordinates per vertex, in the order bottom-left,
	 * bottom-right, top-right, top-left; the tint comes from the render state set in drawString.
	 */
	private void drawTexturedQuad(class_287 bufferBuilder, class_1159 matrices, float x0, float x1, float y0, float y1, float z, float u0, float u1, float v0, float v1, float r, float g, float b, float a) {
		bufferBuilder.method_22918(matrices, x0, y1, z).method_22913(u0, v1).method_1344();
		bufferBuilder.method_22918(matrices, x1, y1, z).method_22913(u1, v1).method_1344();
		bufferBuilder.method_22918(matrices, x1, y0, z).method_22913(u1, v0).method_1344();
		bufferBuilder.method_22918(matrices, x0, y0, z).method_22913(u0, v0).method_1344();
	}

	public int getKerning() {
		return kerning;
	}

	public void setKerning(int kerning) {
		this.kerning = kerning;
	}

	@Override
	public FontAtlas getFontAtlas() {
		return fontAtlas;
	}
}
