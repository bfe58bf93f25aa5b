// Stand-in for Minecraft 1.12.2's EntityArrow (stubs/: an arrow fired from its shooter's position; it does not fly).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
	public EntityArrow(World world, EntityLivingBase shooter) {
		super(world);
		func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, 0, 0);
	}
}
