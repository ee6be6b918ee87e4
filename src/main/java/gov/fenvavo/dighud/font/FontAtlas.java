/*
 * Holds the glyph layout of a rendered font: a table of pixel rectangles inside one atlas image,
 * indexed directly by character code from space to 255, plus line height, space width and image
 * size. Width, height and trim measurements sum or compare those rectangles, and any character
 * outside the range counts as an empty glyph. Static helpers convert the table to and from an
 * integer-keyed map, and the image can be saved as a PNG.
 */
package gov.fenvavo.dighud.font;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class FontAtlas {

	/**
	 * Returned for characters outside the table range, so measurement loops add zero instead of
	 * indexing past the array.
	 */
	public static final CharacterData EMPTY = new CharacterData(0, 0, 0, 0);

	public static final char
			MIN_CHARACTER = ' ',
			MAX_CHARACTER = (char)255;

	private final FontDescription fontDescription;
	/**
	 * Indexed by character code; only slots 32 to 255 are read, and slots not filled by
	 * fromCharacterDataMap stay null.
	 */
	private final CharacterData[] characterBounds;
	private final int fontHeight, spaceWidth;
	private final Dimension size;
	private BufferedImage fontImage;

	public FontAtlas(FontDescription fontDescription, CharacterData[] characterBounds, int fontHeight, int spaceWidth, Dimension size, BufferedImage fontImage) {
		this.fontDescription = fontDescription;
		this.characterBounds = characterBounds;
		this.fontHeight = fontHeight;
		this.spaceWidth = spaceWidth;
		this.size = size;
		this.fontImage = fontImage;
	}

	/**
	 * Does nothing when no image is held, so an atlas carrying only metadata can still go through
	 * this call.
	 */
	public void writeFont(File file) throws IOException {
		if(fontImage != null) {
			ImageIO.write(fontImage, "png", file);
		}
	}

	/**
	 * Characters below space or above 255 yield EMPTY; an in-range slot is returned as stored,
	 * which may be null.
	 */
	public CharacterData getCharacterBounds(char character) {
		if(!hasBounds(character)) {
			return EMPTY;
		}
		return characterBounds[character];
	}

	/**
	 * Plain sum of glyph widths with no spacing; e.g. widths 7 and 6 give 13, and an empty string
	 * gives 0.
	 */
	public int getStringWidth(String text) {
		int width = 0;
		for(char c : text.toCharArray()) {
			width += getCharacterBounds(c).width;
		}
		return width;
	}

	/**
	 * Takes the tallest glyph rather than a sum; an empty string gives 0.
	 */
	public int getStringHeight(String text) {
		int height = 0;
		for(char c : text.toCharArray()) {
			CharacterData bounds = getCharacterBounds(c);
			if(bounds.height > height) {
				height = bounds.height;
			}
		}
		return height;
	}

	public String trim(String input, int length) {
		return trim(input, length, false);
	}

	/**
	 * Keeps the longest prefix, or suffix when backwards, whose glyph widths fit in length, and
	 * returns the input unchanged if everything fits. The first glyph visited is always kept even
	 * if it alone is wider than length. Example: widths 5, 5, 5 with length 12 reach 10 after two
	 * glyphs, the third would make 15, so forward returns the first two characters and backwards
	 * the last two.
	 */
	public String trim(String input, int length, boolean backwards) {
		char[] characters = input.toCharArray();
		int index = backwards ? characters.length - 1 : 0, current = 0;
		while(backwards ? index >= 0 : index < characters.length) {
			CharacterData bounds = getCharacterBounds(characters[index]);
			if(current + bounds.width > length && index != (backwards ? characters.length - 1 : 0)) {
				// index is the first glyph that did not fit, so forward cuts just before it and
				// backwards starts just after it.
				return backwards ? input.substring(index + 1, input.length()) : input.substring(0, index);
			}
			current += bounds.width;
			index += (backwards ? -1 : 1);
		}
		return input;
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public int getSpaceWidth() {
		return spaceWidth;
	}

	public Dimension getSize() {
		return size;
	}

	public CharacterData[] getCharacterBounds() {
		return characterBounds;
	}

	public FontDescription getFontDescription() {
		return fontDescription;
	}

	public BufferedImage getFontImage() {
		return fontImage;
	}

	// Static Methods

	public static boolean hasBounds(char character) {
		// Inclusive at both ends: 32 to 255.
		return character >= MIN_CHARACTER && character <= MAX_CHARACTER;
	}

	/**
	 * Copies slots from 32 to the end of the array, null slots included; slots below 32 are
	 * skipped.
	 */
	public static Map<Integer, CharacterData> toCharacterDataMap(CharacterData[] characterBounds) {
		Map<Integer, CharacterData> characterData = new HashMap<Integer, CharacterData>();
		for(int i = MIN_CHARACTER; i < characterBounds.length; i++) {
			characterData.put(i, characterBounds[i]);
		}
		return characterData;
	}

	public static CharacterData[] fromCharacterDataMap(Map<Integer, CharacterData> characterData) {
		// Always 256 slots; map keys outside 32..255 are dropped, and characters absent from the
		// map stay null.
		CharacterData[] characterBounds = new CharacterData[MAX_CHARACTER + 1];
		for(Integer c : characterData.keySet()) {
			if(hasBounds((char)(int)c)) {
				characterBounds[c] = characterData.get(c);
			}
		}
		return characterBounds;
	}

	/**
	 * Pixel rectangle of one glyph in the atlas image; the TrueType renderer divides x and y by
	 * the image size to get texture coordinates.
	 */
	public static class CharacterData {

		public final int x, y, width, height;

		public CharacterData(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
}
