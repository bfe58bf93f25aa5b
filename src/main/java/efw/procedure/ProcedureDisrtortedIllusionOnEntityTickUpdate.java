/*
 * Marks the given entity dead once its field_70173_aa count reaches 100, and only while the
 * world's field_72995_K flag is false; a missing entity is logged and ignored.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;

@ElementsEfwMod.ModElement.Tag
public class ProcedureDisrtortedIllusionOnEntityTickUpdate extends ElementsEfwMod.ModElement {
	public ProcedureDisrtortedIllusionOnEntityTickUpdate(ElementsEfwMod instance) {
		super(instance, 74);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureDisrtortedIllusionOnEntityTickUpdate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Because the test is >= rather than ==, a call missed at exactly 100 still removes the
		// entity on a later call.
		if (entity.field_70173_aa >= 100) {
			if (!entity.field_70170_p.field_72995_K)
				entity.func_70106_y();
		}
	}
}
