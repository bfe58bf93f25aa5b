/*
 * JUnit checks for loading and for procedure input handling. The first test loads the mod once and
 * asserts what ends up in the block, item, entity, sound, spawn and model registries, and that the
 * server proxy class can be built. The second test calls a procedure with one dependency missing
 * and captures standard error to check the logged message and that no explosion happened.
 */
package efw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import efw.block.BlockDriedSand;
import efw.item.ItemMutantLeather;
import efw.item.ItemMutantLeatherFragment;
import efw.procedure.ProcedureFatZombieDies;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.junit.Test;

public class LoadTest {
	@Test
	public void theLoaderRegistersEverythingTheModAdds() throws Exception {
		// Everything below reads state that this single load call produces.
		Loader.load();
		assertNotNull(BlockDriedSand.block);
		assertSame(BlockDriedSand.block, Block.REGISTRY.func_82594_a(new ResourceLocation("efw:dried_sand")));
		assertSame(ItemMutantLeather.block, Item.REGISTRY.func_82594_a(new ResourceLocation("efw:mutant_leather")));
		assertSame(ItemMutantLeatherFragment.block, Item.REGISTRY.func_82594_a(new ResourceLocation("efw:mutant_leather_fragment")));
		Item driedSand = Item.func_150898_a(BlockDriedSand.block);
		assertEquals(new ResourceLocation("efw:dried_sand"), driedSand.getRegistryName());
		assertNotNull(ItemMutantLeather.block);
		assertNotNull(ItemMutantLeatherFragment.block);

		// LinkedHashMap keeps registry order for readability, but Map.equals ignores order, so
		// only the name-to-id pairs must match.
		Map<String, Integer> ids = new LinkedHashMap<>();
		List<String> withoutEgg = new ArrayList<>();
		for (EntityEntry entry : EntityEntry.REGISTRY) {
			ids.put(entry.getRegistryName().getResourcePath(), entry.id);
			if (!entry.hasEgg)
				withoutEgg.add(entry.getName());
			// Every entity entry must have a render factory for its class; the entry name is used
			// as the failure message.
			assertTrue(entry.getName(), RenderingRegistry.FACTORIES.containsKey(entry.getEntityClass()));
		}
		Map<String, Integer> expected = new LinkedHashMap<>();
		expected.put("runner", 1);
		expected.put("smelly", 5);
		expected.put("adapted_runner", 15);
		expected.put("adapted_fat_zombie", 17);
		expected.put("reeker", 19);
		expected.put("eyeless", 21);
		expected.put("distorted", 23);
		expected.put("disrtorted_illusion", 26);
		expected.put("toxic_zombie", 28);
		// The ids are not contiguous (1, 5, 15, 17, ...), so adding or reordering an entity
		// changes this table.
		assertEquals(expected, ids);
		// A List comparison, so exactly one entry, disrtorted_illusion, may lack a spawn egg.
		assertEquals(Arrays.asList("disrtorted_illusion"), withoutEgg);

		for (String sound : new String[] {"monster_grunt", "monster_short", "zombie_ambient", "zombie_hurt", "zombie_death", "mutantarmor", "runner"})
			assertNotNull(sound, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:" + sound)));

		// Each string is name, weight and min-max group size. disrtorted_illusion is absent
		// because it never spawns naturally.
		List<String> spawns = Arrays.asList("runner 20 1-2", "smelly 70 1-1", "adapted_runner 30 1-1", "adapted_fat_zombie 30 1-1",
				"reeker 15 1-1", "eyeless 70 1-1", "distorted 5 1-1", "toxic_zombie 50 1-1");
		for (Biome biome : Biome.field_185377_q) {
			List<String> found = new ArrayList<>();
			for (Biome.SpawnListEntry entry : biome.getSpawnableList(EnumCreatureType.MONSTER))
				found.add(EntityEntry.ofClass(entry.entityClass).getName() + " " + entry.itemWeight + " " + entry.minGroupCount + "-"
						+ entry.maxGroupCount);
			// List equality is order-sensitive and exact, so every biome must list precisely these
			// eight MONSTER entries in this order and no others.
			assertEquals(spawns, found);
		}

		Item[] items = {driedSand, ItemMutantLeather.block, ItemMutantLeatherFragment.block};
		for (Item item : items) {
			// Each item's model must be its registry name plus #inventory, and that model must be
			// marked found.
			assertEquals(item.getRegistryName() + "#inventory", ModelLoader.MODELS.get(item).toString());
			assertTrue(ModelLoader.FOUND.get(ModelLoader.MODELS.get(item)));
		}
		assertTrue(OBJLoader.INSTANCE.domains.contains("efw"));

		SidedProxy sided = EfwMod.class.getField("proxy").getAnnotation(SidedProxy.class);
		// Reads the class name from the annotation itself, so renaming the server proxy without
		// updating the string fails here.
		assertTrue(Class.forName(sided.serverSide()).getConstructor().newInstance() instanceof IProxyEfwMod);
	}

	@Test
	public void aProcedureMissingADependencySaysSoAndDoesNothing() {
		World world = new World();
		Map<String, Object> dependencies = new HashMap<>();
		// Every dependency except entity is supplied, so the first check in ProcedureFatZombieDies
		// fails.
		dependencies.put("x", 0);
		dependencies.put("y", 64);
		dependencies.put("z", 0);
		dependencies.put("world", world);
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Standard error is swapped for a buffer and restored in finally, so a failing call cannot
		// leave later tests writing into it.
		System.setErr(new PrintStream(errors, true));
		try {
			ProcedureFatZombieDies.executeProcedure(dependencies);
		} finally {
			System.setErr(err);
		}
		// trim drops the line separator that println appends.
		assertEquals("Failed to load dependency entity for procedure ProcedureFatZombieDies!", errors.toString().trim());
		assertTrue(world.explosions.isEmpty());
	}
}
