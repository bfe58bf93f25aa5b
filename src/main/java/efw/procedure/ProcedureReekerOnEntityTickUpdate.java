/*
 * Tick procedure that gives every player inside a box around the given coordinates a 60-tick
 * PotionEffect at amplifier 0. All five dependencies are checked in order; the first one missing
 * is logged and nothing is applied.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureReekerOnEntityTickUpdate extends ElementsEfwMod.ModElement {
	public ProcedureReekerOnEntityTickUpdate(ElementsEfwMod instance) {
		super(instance, 46);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureReekerOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ProcedureReekerOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ProcedureReekerOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ProcedureReekerOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ProcedureReekerOnEntityTickUpdate!");
			return;
		}
		// These unbox Integer values, so any other number type in the map throws
		// ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The box reaches 3 blocks each way. For x of 10 it spans 7 to 13, so in MobsTest the
		// player at 13 is affected while the players at 5 and at 0 are not.
		for (EntityPlayer entityiterator : world.func_72872_a(EntityPlayer.class, new AxisAlignedBB(x - 3, y - 3, z - 3, x + 3, y + 3, z + 3))) {
			// MobsTest reads this back as hunger 0 60 on the nearby player.
			entityiterator.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 60, 0));
		}
	}
}
