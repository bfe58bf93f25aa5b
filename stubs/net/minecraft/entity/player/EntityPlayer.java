// Stand-in for Minecraft 1.12.2's EntityPlayer (stubs/): each tick, every entity whose box touches the player's
// box, grown by 1 sideways and 0.5 up and down, is told the player collided with it.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public EntityPlayer(World world) {
		super(world);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Runs every tick; Minecraft skips this for dead or spectating players.
		AxisAlignedBB reach = getEntityBoundingBox().grow(1.0, 0.5, 1.0);
		for (Entity entity : field_70170_p.getEntities())
			if (entity != this && !entity.field_70128_L && entity.getEntityBoundingBox().intersects(reach))
				entity.func_70100_b_(this);
	}
}
