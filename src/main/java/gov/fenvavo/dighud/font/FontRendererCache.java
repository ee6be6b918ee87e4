/*
 * Maps font descriptions to renderers, loading an atlas from a JSON resource on first registration
 * and wrapping it in a TrueTypeFontRenderer. Lookups for unregistered descriptions fall back to
 * one shared MinecraftFontRenderer at scale 1, so callers get a renderer even for fonts that
 * failed to load. Key matching relies on FontDescription's equals and hashCode.
 */
package gov.fenvavo.dighud.font;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gov.fenvavo.dighud.gson.FontAtlasDeserializer;
import gov.fenvavo.digmod.utils.IOUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FontRendererCache {

	private final Map<FontDescription, FontRenderer> fontRenderers;
	private final FontRenderer defaultFontRenderer;

	public FontRendererCache() {
		this.fontRenderers = new HashMap<FontDescription, FontRenderer>();
		this.defaultFontRenderer = new MinecraftFontRenderer(1f);
	}

	/**
	 * Returns false without reading anything when the description is already present; a load
	 * failure throws before the map changes.
	 */
	public boolean registerFont(FontDescription fontDescription) throws IOException {
		if(!fontRenderers.containsKey(fontDescription)) {
			FontAtlas fontAtlas = loadFontAtlas(fontDescription);
			TrueTypeFontRenderer fontRenderer = new TrueTypeFontRenderer(fontAtlas);
			return registerFont(fontDescription, fontRenderer);
		}
		return false;
	}

	/**
	 * First registration wins: a later renderer for the same description is ignored and false is
	 * returned.
	 */
	public boolean registerFont(FontDescription fontDescription, FontRenderer fontRenderer) {
		if(!fontRenderers.containsKey(fontDescription)) {
			fontRenderers.put(fontDescription, fontRenderer);
			return true;
		}
		return false;
	}

	public FontRenderer getFontRenderer(FontDescription description) {
		return fontRenderers.getOrDefault(description, defaultFontRenderer);
	}

	private FontAtlas loadFontAtlas(FontDescription fontDescription) throws IOException {
		// A new Gson with FontAtlasDeserializer is built for every load.
		Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(FontAtlas.class, new FontAtlasDeserializer()).create();
		return IOUtils.readResourceAsJson(gson, fontDescription.getFontAtlasIdentifier(), FontAtlas.class);
	}
}
