// Stand-in for Minecraft 1.12.2's EntityAIWander (stubs/: nothing moves, so it does nothing).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIWander extends EntityAIBase {
	public EntityAIWander(EntityLiving creature, double speed) {
	}
}
