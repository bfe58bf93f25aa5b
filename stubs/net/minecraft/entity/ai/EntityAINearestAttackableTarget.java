// Stand-in for Minecraft 1.12.2's EntityAINearestAttackableTarget (stubs/): while the mob has no target, it takes
// the nearest living entity of the class within 16 blocks.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget extends EntityAIBase {
	private final EntityLiving creature;
	private final Class<? extends EntityLivingBase> targetClass;

	public EntityAINearestAttackableTarget(EntityLiving creature, Class<? extends EntityLivingBase> targetClass, boolean checkSight,
			boolean onlyNearby) {
		this.creature = creature;
		this.targetClass = targetClass;
	}

	@Override
	public void update() {
		if (creature.func_70638_az() != null)
			return;
		EntityLivingBase nearest = null;
		for (Entity entity : creature.field_70170_p.getEntities())
			if (entity != creature && targetClass.isInstance(entity) && creature.getDistanceSq(entity) <= 16 * 16
					&& (nearest == null || creature.getDistanceSq(entity) < creature.getDistanceSq(nearest)))
				nearest = (EntityLivingBase) entity;
		creature.func_70624_b(nearest);
	}
}
