// Stand-in for Forge 1.12.2's ModelLoader (stubs/): binds an item to its model, which it looks for as
// assets/<domain>/models/item/<path>.json on the classpath, printing an error line when it is missing.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	/** The models bound, and whether each model's file was found. */
	public static final Map<Item, ModelResourceLocation> MODELS = new LinkedHashMap<>();
	public static final Map<ModelResourceLocation, Boolean> FOUND = new LinkedHashMap<>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		String path = "assets/" + model.getResourceDomain() + "/models/item/" + model.getResourcePath() + ".json";
		boolean found = ModelLoader.class.getClassLoader().getResource(path) != null;
		if (!found)
			System.err.println("Exception loading model for variant " + model + ": " + path + " is missing");
		MODELS.put(item, model);
		FOUND.put(model, found);
	}
}
