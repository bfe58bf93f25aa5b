// Stand-in for Minecraft 1.12.2's ModelBox (stubs/: one box of a model part; nothing is drawn on a screen).
package net.minecraft.client.model;

public class ModelBox {
	/**
	 * Builds nothing; Minecraft makes the box's vertices and faces here.
	 */
	public ModelBox(ModelRenderer renderer, int textureOffsetX, int textureOffsetY, float x, float y, float z, int dx,
			int dy, int dz, float delta, boolean mirror) {
	}
}
