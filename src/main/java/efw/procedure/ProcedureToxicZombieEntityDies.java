/*
 * Death procedure that places BlockDriedSand's default state one block below the given position,
 * unless world.field_72995_K is set. It checks x, y, z and world first, and logs the first one
 * missing.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.block.BlockDriedSand;

import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureToxicZombieEntityDies extends ElementsEfwMod.ModElement {
	public ProcedureToxicZombieEntityDies(ElementsEfwMod instance) {
		super(instance, 81);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ProcedureToxicZombieEntityDies!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ProcedureToxicZombieEntityDies!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ProcedureToxicZombieEntityDies!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ProcedureToxicZombieEntityDies!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			// y - 1 targets the block underneath: for a zombie at y 64, MobsTest finds dried sand
			// at y 63, where stone was before. BlockDriedSand.block is read at call time, so it
			// must already be injected.
			world.func_175656_a(new BlockPos(x, y - 1, z), BlockDriedSand.block.func_176223_P());
		}
	}
}
