/*
 * Death procedure that makes an explosion at the given coordinates when the entity's value from
 * func_110143_aJ is 10 or less. It checks entity, x, y, z and world in that order, and logs only
 * the first one missing before returning.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureFatZombieDies extends ElementsEfwMod.ModElement {
	public ProcedureFatZombieDies(ElementsEfwMod instance) {
		super(instance, 37);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureFatZombieDies!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ProcedureFatZombieDies!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ProcedureFatZombieDies!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ProcedureFatZombieDies!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ProcedureFatZombieDies!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Casting Object to int unboxes an Integer, so x, y and z must be stored as Integer; any
		// other number type throws ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// A non-living entity yields -1, which also passes the <= 10 test. MobsTest reads the
		// explosion back as size 2.0 with damagesTerrain false, centred on the x, y and z
		// dependencies.
		if ((((entity instanceof EntityLivingBase) ? ((EntityLivingBase) entity).func_110143_aJ() : -1) <= 10)) {
			if (!world.field_72995_K) {
				world.func_72876_a(entity, x, y, z, 2, false);
			}
		}
	}
}
