/*
 * Spawns a new EntityDisrtortedIllusion.EntityCustom at the given entity's position in the same
 * world. This happens whenever the entity's field_70173_aa count is a multiple of 200, and only
 * while field_72995_K is false; a missing entity is logged and ignored.
 */
package efw.procedure;

import efw.ElementsEfwMod;
import efw.entity.EntityDisrtortedIllusion;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

@ElementsEfwMod.ModElement.Tag
public class ProcedureDistortedOnEntityTickUpdate extends ElementsEfwMod.ModElement {
	public ProcedureDistortedOnEntityTickUpdate(ElementsEfwMod instance) {
		super(instance, 57);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureDistortedOnEntityTickUpdate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		World world = entity.field_70170_p;
		// Counts of 0, 200 and 400 each give one spawn, so a call made while the count is still 0
		// already spawns one.
		if (entity.field_70173_aa % 200 == 0) {
			if (!world.field_72995_K) {
				Entity entityToSpawn = new EntityDisrtortedIllusion.EntityCustom(world);
				entityToSpawn.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0, 0);
				world.func_72838_d(entityToSpawn);
			}
		}
	}
}
