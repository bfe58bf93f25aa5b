// Stand-in for Minecraft 1.12.2's EntityAIHurtByTarget (stubs/: the mob takes whoever last hurt it as its target).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAIBase {
	private final EntityLiving creature;

	public EntityAIHurtByTarget(EntityLiving creature, boolean callsHelp, Class<?>... excluded) {
		this.creature = creature;
	}

	@Override
	public void update() {
		EntityLivingBase revenge = creature.getRevengeTarget();
		if (revenge != null && !revenge.field_70128_L)
			creature.func_70624_b(revenge);
	}
}
