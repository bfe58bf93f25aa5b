// Stand-in for Minecraft 1.12.2's Entity (stubs/): a position, a size and an age in a World. Nothing moves.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
	/** world */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u, field_70161_v;
	/** ticksExisted */
	public int field_70173_aa;
	/** width, height */
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	/** isDead */
	public boolean field_70128_L;
	/** isImmuneToFire */
	protected boolean field_70178_ae;
	/** Given by the world that spawns the entity. */
	public int entityId;

	public Entity(World world) {
		field_70170_p = world;
	}

	/** setSize */
	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/** onUpdate */
	public void func_70071_h_() {
		func_70030_z();
	}

	/** onEntityUpdate */
	public void func_70030_z() {
	}

	/** setDead */
	public void func_70106_y() {
		field_70128_L = true;
	}

	/** attackEntityFrom */
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/** onCollideWithPlayer */
	public void func_70100_b_(EntityPlayer player) {
	}

	/** playSound: a null sound plays nothing */
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		field_70170_p.playSound(sound);
	}

	public AxisAlignedBB getEntityBoundingBox() {
		double half = field_70130_N / 2.0;
		return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half,
				field_70163_u + field_70131_O, field_70161_v + half);
	}

	public double getDistanceSq(Entity other) {
		double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
		return x * x + y * y + z * z;
	}
}
