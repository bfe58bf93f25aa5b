/*
 * Collision procedure that gives a living entity a 100-tick PotionEffect at amplifier 0. It first
 * requires entity, x, y, z and world, logging the first one missing and returning without any
 * effect.
 */
package efw.procedure;

import efw.ElementsEfwMod;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

@ElementsEfwMod.ModElement.Tag
public class ProcedureToxicZombiePlayerCollidesWithThisEntity extends ElementsEfwMod.ModElement {
	public ProcedureToxicZombiePlayerCollidesWithThisEntity(ElementsEfwMod instance) {
		super(instance, 82);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ProcedureToxicZombiePlayerCollidesWithThisEntity!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ProcedureToxicZombiePlayerCollidesWithThisEntity!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ProcedureToxicZombiePlayerCollidesWithThisEntity!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ProcedureToxicZombiePlayerCollidesWithThisEntity!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ProcedureToxicZombiePlayerCollidesWithThisEntity!");
			return;
		}
		// MobsTest expects the touched player to show poison 0 100 after one tick beside the toxic
		// zombie.
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
	}
}
