/*
 * Tick procedure that gives a living entity a PotionEffect lasting 20 ticks at amplifier 0. It
 * skips non-living entities and logs a missing entity dependency.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

@ElementsEfwMod.ModElement.Tag
public class ProcedureRunnerOnEntityTickUpdate extends ElementsEfwMod.ModElement {
	public ProcedureRunnerOnEntityTickUpdate(ElementsEfwMod instance) {
		super(instance, 22);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureRunnerOnEntityTickUpdate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// MobsTest reads this back as speed 0 20 after one tick.
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76424_c, 20, 0));
	}
}
