// Stand-in for Minecraft 1.12.2's EntityPotion (stubs/: a potion thrown from its thrower's position; it does not fly).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPotion extends Entity {
	public EntityPotion(World world, EntityLivingBase thrower) {
		super(world);
		func_70012_b(thrower.field_70165_t, thrower.field_70163_u, thrower.field_70161_v, 0, 0);
	}
}
