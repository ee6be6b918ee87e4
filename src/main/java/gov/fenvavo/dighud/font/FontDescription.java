package gov.fenvavo.dighud.font;

import net.minecraft.class_2960;

/**
 * Names a font and the texture and atlas files a TrueType renderer draws it from; the files lie
 * under the digmod namespace.
 */
public class FontDescription {
	private final String name;
	private final int style;
	private final int size;
	private final boolean antialias;
	private final String fontTexture;
	private final String fontAtlas;

	public FontDescription(String name, int style, int size, boolean antialias, String fontTexture, String fontAtlas) {
		this.name = name;
		this.style = style;
		this.size = size;
		this.antialias = antialias;
		this.fontTexture = fontTexture;
		this.fontAtlas = fontAtlas;
	}

	public class_2960 getFontTextureIdentifier() {
		return new class_2960("digmod", fontTexture);
	}

	public class_2960 getFontAtlasIdentifier() {
		return new class_2960("digmod", fontAtlas);
	}
}
