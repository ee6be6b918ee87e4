/*
 * Adapts the game's built-in text renderer, reached through the mc context field, to the
 * FontRenderer contract with one uniform scale factor. Drawing calls method_22905 on the matrix
 * stack with the factor and afterwards with its inverse, and divides the requested position by the
 * factor so text lands at the caller's coordinates. Widths and heights are multiplied by the
 * factor. It holds no atlas, and wrapping returns plain strings rebuilt from the game's wrapped
 * lines.
 */
package gov.fenvavo.dighud.font;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.digmod.core.DigModContext;

import java.util.stream.Collectors;

import net.minecraft.class_1159;
import net.minecraft.class_2583;
import net.minecraft.class_289;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5224;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

public class MinecraftFontRenderer implements DigModContext, FontRenderer {

	/**
	 * Applied to both drawing and measurement; e.g. at 0.5, x 10 is passed as 20 and a returned
	 * width of 40 becomes 20.
	 */
	private float scale;

	public MinecraftFontRenderer() {
		this(1f);
	}

	public MinecraftFontRenderer(float scale) {
		this.scale = scale;
	}

	@Override
	public int drawString(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, boolean shadow, int color) {
		float invScale = 1f / scale;
		matrixStack.method_22905(scale, scale, scale);
		int width = mc.field_1772.method_1729(matrixStack, text, x * invScale, y * invScale, color);
		matrixStack.method_22905(invScale, invScale, invScale);
		// The int cast truncates, e.g. a width of 41 at scale 0.5 gives 20.
		return (int)(width * scale);
	}

	/**
	 * Replaces the interface's two-pass shadow with a single draw call whose shadow flag is true.
	 */
	@Override
	public int drawStringWithShadow(class_4587 matrixStack, FontAtlas fontAtlas, String text, float x, float y, int color) {
		RenderSystem.enableAlphaTest();
		float invScale = 1f / scale;
		matrixStack.method_22905(scale, scale, scale);
		int width = draw(text, x * invScale, y * invScale, color, matrixStack.method_23760().method_23761(), true);
		matrixStack.method_22905(invScale, invScale, invScale);
		return (int)(width * scale);
	}

	private int draw(String text, float x, float y, int color, class_1159 matrix, boolean shadow) {
		// Null text draws nothing and counts as width 0.
		if(text == null) {
			return 0;
		}
		class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
		int i = mc.field_1772.method_27522(text, x, y, color, shadow, matrix, immediate, false, 0, 0xF000F0, mc.field_1772.method_1726());
		immediate.method_22993();
		return i;
	}

	@Override
	public Iterable<String> wrapLines(String text, int maxWidth) {
		// Each wrapped line is turned back into a String, so styling is not kept.
		return mc.field_1772.method_1728(class_5348.method_29430(text), maxWidth).stream().map(this::convertOrderedTextToString).collect(Collectors.toList());
	}

	private String convertOrderedTextToString(class_5481 orderedText) {
		ToStringCharacterVisitor toStringCharacterVisitor = new ToStringCharacterVisitor();
		orderedText.accept(toStringCharacterVisitor);
		return toStringCharacterVisitor.getText();
	}

	/**
	 * Appends every visited code point and ignores the style argument; a fresh visitor is made for
	 * each line, so text never carries over between lines.
	 */
	private class ToStringCharacterVisitor implements class_5224 {

		private StringBuilder text = new StringBuilder();

		@Override
		public boolean accept(int index, class_2583 style, int codePoint) {
			text.appendCodePoint(codePoint);
			return true;
		}

		public String getText() {
			return text.toString();
		}
	}

	@Override
	public int getStringWidth(String string) {
		return (int)(mc.field_1772.method_1727(string) * scale);
	}

	@Override
	public int getFontHeight() {
		return (int)((mc.field_1772.field_2000) * scale);
	}

	/**
	 * Always null; the atlas-free interface defaults pass this value on to drawString.
	 */
	@Override
	public FontAtlas getFontAtlas() {
		return null;
	}
}
