// Stand-in for Minecraft 1.12.2's EntityLiving (stubs/): AI task lists run each tick, an attack target, and one
// drop on death.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
	/** tasks */
	public final EntityAITasks field_70714_bg = new EntityAITasks();
	/** targetTasks */
	public final EntityAITasks field_70715_bh = new EntityAITasks();
	/** experienceValue */
	protected int field_70728_aV;
	private EntityLivingBase attackTarget;
	private boolean noAI;

	public EntityLiving(World world) {
		super(world);
		func_184651_r();
	}

	/** initEntityAI */
	protected void func_184651_r() {
	}

	/** setNoAI */
	public void func_94061_f(boolean disable) {
		noAI = disable;
	}

	/** getAttackTarget */
	public EntityLivingBase func_70638_az() {
		return attackTarget;
	}

	/** setAttackTarget */
	public void func_70624_b(EntityLivingBase target) {
		attackTarget = target;
	}

	/** getAmbientSound */
	protected SoundEvent func_184639_G() {
		return null;
	}

	/** getDropItem */
	protected Item func_146068_u() {
		return null;
	}

	/** onUpdate: then the target tasks and the tasks, in priority order; a dead target is let go */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (noAI || field_70128_L)
			return;
		if (attackTarget != null && attackTarget.field_70128_L)
			attackTarget = null;
		field_70715_bh.update();
		field_70714_bg.update();
	}

	@Override
	public void func_70645_a(DamageSource source) {
		super.func_70645_a(source);
		Item drop = func_146068_u();
		if (drop != null)
			field_70170_p.func_72838_d(new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, new ItemStack(drop, 1)));
	}
}
