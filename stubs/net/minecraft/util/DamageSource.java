// Stand-in for Minecraft 1.12.2's DamageSource (stubs/: a plain replacement, not the game's code).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

/**
 * Unlike Minecraft, every factory here returns a plain DamageSource rather than an entity damage
 * subclass, and no projectile, magic or armor-bypassing flags are set; only the fire flag of the
 * in-fire source is kept.
 */
public class DamageSource {
	/** IN_FIRE */
	public static final DamageSource field_76372_a = new DamageSource("inFire", null, null, true);
	/** LIGHTNING_BOLT */
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	/** DROWN */
	public static final DamageSource field_76369_e = new DamageSource("drown");
	/** CACTUS */
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	/** FALL */
	public static final DamageSource field_76379_h = new DamageSource("fall");
	/** GENERIC */
	public static final DamageSource field_76377_j = new DamageSource("generic");
	/** damageType */
	public final String field_76373_n;
	private final Entity immediateSource;
	private final Entity trueSource;
	private final boolean fire;

	public DamageSource(String damageType) {
		this(damageType, null, null, false);
	}

	private DamageSource(String damageType, Entity immediateSource, Entity trueSource, boolean fire) {
		this.field_76373_n = damageType;
		this.immediateSource = immediateSource;
		this.trueSource = trueSource;
		this.fire = fire;
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player", player, player, false);
	}

	/** causeMobDamage */
	public static DamageSource func_76358_a(EntityLivingBase mob) {
		return new DamageSource("mob", mob, mob, false);
	}

	/** causeArrowDamage */
	public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
		return new DamageSource("arrow", arrow, shooter, false);
	}

	/** causeIndirectMagicDamage */
	public static DamageSource func_76354_b(Entity source, Entity indirect) {
		return new DamageSource("indirectMagic", source, indirect, false);
	}

	/** getImmediateSource */
	public Entity func_76364_f() {
		return immediateSource;
	}

	/** getTrueSource */
	public Entity func_76346_g() {
		return trueSource;
	}

	public boolean isFireDamage() {
		return fire;
	}
}
