/*
 * Collision procedure that gives the entity from its dependency map a 100-tick PotionEffect at
 * amplifier 0 if that entity is living. Without an entity dependency it only logs an error.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

@ElementsEfwMod.ModElement.Tag
public class ProcedureAdaptedRunnerPlayerCollidesWithThisEntity extends ElementsEfwMod.ModElement {
	public ProcedureAdaptedRunnerPlayerCollidesWithThisEntity(ElementsEfwMod instance) {
		super(instance, 34);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureAdaptedRunnerPlayerCollidesWithThisEntity!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// MobsTest expects the touched player to show weakness 0 100 after one tick next to the
		// adapted runner.
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 0));
	}
}
