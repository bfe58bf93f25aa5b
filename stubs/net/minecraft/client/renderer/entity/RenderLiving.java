// Stand-in for Minecraft 1.12.2's RenderLiving (stubs/): no graphics. Rendering loads the entity's texture as a
// PNG from assets/<domain>/<path> on the classpath, sets the model's angles, renders it at scale 0.0625 and counts
// the boxes drawn.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class RenderLiving {
	/** mainModel */
	protected ModelBase field_77045_g;
	public ResourceLocation texture;
	public BufferedImage textureImage;
	public int boxesDrawn;

	public RenderLiving(RenderManager manager, ModelBase model, float shadowSize) {
		field_77045_g = model;
	}

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** doRender */
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) throws IOException {
		texture = func_110775_a(entity);
		String path = "assets/" + texture.getResourceDomain() + "/" + texture.getResourcePath();
		try (InputStream in = RenderLiving.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IOException("missing texture " + path);
			textureImage = ImageIO.read(in);
		}
		if (textureImage == null)
			throw new IOException("not a PNG: " + path);
		field_77045_g.boxesDrawn = 0;
		field_77045_g.func_78087_a(0, 0, entity.field_70173_aa, 0, 0, 0.0625F, entity);
		field_77045_g.func_78088_a(entity, 0, 0, entity.field_70173_aa, 0, 0, 0.0625F);
		boxesDrawn = field_77045_g.boxesDrawn;
	}
}
