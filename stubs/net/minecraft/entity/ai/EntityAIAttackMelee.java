// Stand-in for Minecraft 1.12.2's EntityAIAttackMelee (stubs/): the mob hits its target when the squared distance
// is at most the reach, at most once every 20 ticks. It does not walk to the target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIAttackMelee extends EntityAIBase {
	/** attacker */
	protected EntityLiving field_75441_b;
	private int attackTick;

	public EntityAIAttackMelee(EntityLiving creature, double speed, boolean useLongMemory) {
		field_75441_b = creature;
	}

	/** getAttackReachSqr */
	protected double func_179512_a(EntityLivingBase target) {
		return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
	}

	@Override
	public void update() {
		attackTick = Math.max(attackTick - 1, 0);
		EntityLivingBase target = field_75441_b.func_70638_az();
		if (target != null && attackTick == 0 && field_75441_b.getDistanceSq(target) <= func_179512_a(target)) {
			attackTick = 20;
			field_75441_b.func_70652_k(target);
		}
	}
}
