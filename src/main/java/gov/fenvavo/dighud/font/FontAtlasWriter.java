/*
 * Builds a font atlas from a description and writes two files under an assets folder: the glyph
 * image as a PNG, and the atlas metadata as pretty-printed JSON produced through
 * FontAtlasSerializer.
 */
package gov.fenvavo.dighud.font;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gov.fenvavo.dighud.gson.FontAtlasSerializer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FontAtlasWriter {

	/**
	 * Relative path, resolved against the working directory, so the tool has to run from the
	 * project root.
	 */
	private static final String ASSETS_PATH = "src/main/resources/assets/digmod/";

	public static void main(String[] args) {
		FontAtlasBuilder fontAtlasBuilder = new FontAtlasBuilder();
	}

	/**
	 * The image is written before the JSON, so a failure there leaves no metadata file; any
	 * IOException is printed and not rethrown.
	 */
	private static void buildFontAtlas(FontAtlasBuilder fontAtlasBuilder, FontDescription fontDescription) {
		try {
			FontAtlas fontAtlas = fontAtlasBuilder.buildFontAtlas(fontDescription);
			fontAtlas.writeFont(new File(ASSETS_PATH, fontDescription.getFontTexture()));
			Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(FontAtlas.class, new FontAtlasSerializer()).create();
			FileWriter fileWriter = new FileWriter(new File(ASSETS_PATH, fontDescription.getFontAtlas()));
			gson.toJson(fontAtlas, fileWriter);
			fileWriter.close();
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
	}
}
