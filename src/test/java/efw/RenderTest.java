/*
 * Renders one new instance of every registered entity through the render factory found under its
 * class, and checks that its texture loaded 64 pixels wide and its model drew at least one box.
 */
package efw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.junit.Test;

public class RenderTest {
	@Test
	public void eachMobRendersThroughItsRegisteredFactory() throws Exception {
		Loader.load();
		World world = new World();
		int rendered = 0;
		for (EntityEntry entry : EntityEntry.REGISTRY) {
			RenderLiving render = RenderingRegistry.FACTORIES.get(entry.getEntityClass()).createRenderFor(new RenderManager());
			// A texture that is missing from the classpath, or that cannot be decoded, makes this
			// call throw, so the test fails before the asserts run.
			render.func_76986_a(entry.newInstance(world), 0, 64, 0, 0, 1);
			assertNotNull(entry.getName(), render.textureImage);
			assertEquals(entry.getName(), 64, render.textureImage.getWidth());
			assertTrue(entry.getName(), render.boxesDrawn > 0);
			rendered++;
		}
		assertEquals(9, rendered);
	}
}
