/*
 * JUnit behaviour tests for each mob, run against a fresh World with a player at x 0, y 64 for
 * every test. Helpers summon entities from the entity registry, advance ticks, kill a mob with
 * player damage and collect the item entities in the world, and format a PotionEffect as name,
 * amplifier and duration. Each test places mobs at chosen x offsets so that touch and range
 * procedures either reach the player or miss it.
 */
package efw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import efw.block.BlockDriedSand;
import efw.entity.EntityDisrtortedIllusion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MobsTest {
	private World world;
	private EntityPlayerMP player;

	@BeforeClass
	public static void loadMod() throws Exception {
		Loader.load();
	}

	@Before
	public void startWorld() {
		world = new World();
		player = playerAt(0);
	}

	/**
	 * Places a player at (x, 64, 0) and adds it to the current world.
	 */
	private EntityPlayerMP playerAt(double x) {
		EntityPlayerMP someone = new EntityPlayerMP(world);
		someone.func_70012_b(x, 64, 0, 0, 0);
		world.func_72838_d(someone);
		return someone;
	}

	/**
	 * Looks up the entry by full id such as efw:runner and builds a new instance in this test's
	 * world; a missing id makes the lookup return nothing usable.
	 */
	private EntityLiving summon(String id, double x) throws Exception {
		Entity entity = EntityEntry.REGISTRY.func_82594_a(new ResourceLocation(id)).newInstance(world);
		entity.func_70012_b(x, 64, 0, 0, 0);
		world.func_72838_d(entity);
		return (EntityLiving) entity;
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++)
			world.tick();
	}

	/**
	 * Deals 1000 damage attributed to the player and requires a kill. It then collects every
	 * EntityItem in the world, not only this mob's drops, in world iteration order.
	 */
	private List<String> killAndPickUp(EntityLiving mob) {
		assertTrue(mob.func_70097_a(DamageSource.func_76365_a(player), 1000));
		assertTrue(mob.field_70128_L);
		List<String> drops = new ArrayList<>();
		for (Entity entity : world.getEntities())
			if (entity instanceof EntityItem)
				drops.add(((EntityItem) entity).func_92059_d().func_77973_b().getRegistryName().toString());
		return drops;
	}

	/**
	 * Formats an effect as name, amplifier and duration, such as speed 0 20, or returns null when
	 * there is no effect.
	 */
	private static String effect(PotionEffect effect) {
		return effect == null ? null : effect.func_188419_a() + " " + effect.func_76458_c() + " " + effect.func_76459_b();
	}

	/**
	 * True only if both damage calls are refused and health is unchanged afterwards.
	 */
	private boolean ignoresPotionAndFall(EntityLiving mob) {
		float health = mob.func_110143_aJ();
		return !mob.func_70097_a(DamageSource.func_76354_b(new EntityPotion(world, player), player), 5)
				&& !mob.func_70097_a(DamageSource.field_76379_h, 5) && mob.func_110143_aJ() == health;
	}

	@Test
	public void runnerSpeedsUpHitsTheNearPlayerAndDropsFragmentAndFlesh() throws Exception {
		// At 0.5 the runner is half a block from the player, close enough to touch and attack
		// within one tick.
		EntityLiving runner = summon("efw:runner", 0.5);
		world.tick();
		assertEquals("speed 0 20", effect(runner.func_70660_b(MobEffects.field_76424_c)));
		assertSame(player, runner.func_70638_az());
		// The player must be left at exactly 14.0 after one tick.
		assertEquals(14.0F, player.func_110143_aJ(), 0.0F);
		assertTrue(ignoresPotionAndFall(runner));
		assertEquals(Arrays.asList("efw:mutant_leather_fragment", "minecraft:rotten_flesh"), killAndPickUp(runner));
		// Two runner sounds must be recorded by the end, in this order.
		assertEquals(Arrays.asList("efw:runner", "efw:runner"), world.sounds);
	}

	@Test
	public void smellyHoldsFleshAndSickensOnlyPlayersWithinThreeBlocksWhenHurt() throws Exception {
		// The smelly mob at 10 is 3 blocks from near at 7 and 5 blocks from far at 15, which
		// straddles the 3-block reach.
		EntityPlayerMP near = playerAt(7), far = playerAt(15);
		EntityLiving smelly = summon("efw:smelly", 10);
		assertSame(Items.field_151078_bh, smelly.func_184614_ca().func_77973_b());
		assertTrue(smelly.func_70097_a(DamageSource.field_76377_j, 1));
		assertEquals("nausea 0 100", effect(near.func_70660_b(MobEffects.field_76431_k)));
		assertNull(far.func_70660_b(MobEffects.field_76431_k));
		assertEquals(Arrays.asList("efw:mutant_leather_fragment", "minecraft:rotten_flesh"), killAndPickUp(smelly));
	}

	@Test
	public void adaptedRunnerSpeedsUpWeakensOnTouchAndDropsLeather() throws Exception {
		EntityLiving runner = summon("efw:adapted_runner", 1.0);
		world.tick();
		assertEquals("speed 1 20", effect(runner.func_70660_b(MobEffects.field_76424_c)));
		assertEquals("weakness 0 100", effect(player.func_70660_b(MobEffects.field_76437_t)));
		assertEquals(Arrays.asList("efw:mutant_leather", "minecraft:leather"), killAndPickUp(runner));
	}

	@Test
	public void adaptedFatZombieExplodesWhenHitAtTenHealthOrLess() throws Exception {
		// The first hit of 25 must not explode; the second hit of 1 must produce exactly one
		// explosion.
		EntityLiving zombie = summon("efw:adapted_fat_zombie", 3);
		assertTrue(zombie.func_70097_a(DamageSource.field_76377_j, 25));
		assertTrue(world.explosions.isEmpty());
		assertTrue(zombie.func_70097_a(DamageSource.field_76377_j, 1));
		assertEquals(1, world.explosions.size());
		Explosion explosion = world.explosions.get(0);
		assertSame(zombie, explosion.exploder);
		assertEquals("3.0 64.0 0.0 2.0 false", explosion.x + " " + explosion.y + " " + explosion.z + " " + explosion.size + " " + explosion.damagesTerrain);
		// Moving the zombie next to the player for one tick triggers the touch effect.
		zombie.func_70012_b(1.0, 64, 0, 0, 0);
		world.tick();
		assertEquals("weakness 0 100", effect(player.func_70660_b(MobEffects.field_76437_t)));
		assertEquals(Arrays.asList("efw:mutant_leather", "minecraft:leather"), killAndPickUp(zombie));
	}

	@Test
	public void reekerStarvesOnlyPlayersWithinThreeBlocksAndIgnoresPotionAndFall() throws Exception {
		// With the reeker at 10, the player at 13 is within reach and the players at 5 and 0 are
		// not.
		EntityPlayerMP near = playerAt(13), far = playerAt(5);
		EntityLiving reeker = summon("efw:reeker", 10);
		world.tick();
		assertEquals("hunger 0 60", effect(near.func_70660_b(MobEffects.field_76438_s)));
		assertNull(far.func_70660_b(MobEffects.field_76438_s));
		assertNull(player.func_70660_b(MobEffects.field_76438_s));
		assertTrue(ignoresPotionAndFall(reeker));
		assertEquals(Arrays.asList("efw:mutant_leather", "minecraft:leather"), killAndPickUp(reeker));
	}

	@Test
	public void eyelessTargetsOnlyWhoHurtItAndMakesNoSound() throws Exception {
		EntityLiving eyeless = summon("efw:eyeless", 3);
		// Five ticks without being hurt must leave the eyeless mob with no target.
		ticks(5);
		assertNull(eyeless.func_70638_az());
		assertTrue(eyeless.func_70097_a(DamageSource.func_76365_a(player), 1));
		world.tick();
		assertSame(player, eyeless.func_70638_az());
		assertEquals(Arrays.asList("efw:mutant_leather_fragment", "minecraft:rotten_flesh"), killAndPickUp(eyeless));
		// The eyeless mob must record no sounds during the whole test, including its death.
		assertTrue(world.sounds.isEmpty());
	}

	@Test
	public void distortedHuntsRunnersCastsAnIllusionEvery200TicksAndBlindsOnTouch() throws Exception {
		// The runner at 14 is 2 blocks from the distorted mob at 12, so it is the nearest
		// candidate target.
		EntityLiving runner = summon("efw:runner", 14);
		EntityLiving distorted = summon("efw:distorted", 12);
		// After 199 ticks there must be a target but still no illusion; the next tick, the 200th,
		// must create exactly one.
		ticks(199);
		assertSame(runner, distorted.func_70638_az());
		assertTrue(world.getEntities().stream().noneMatch(entity -> entity instanceof EntityDisrtortedIllusion.EntityCustom));
		world.tick();
		assertEquals(1, world.getEntities().stream().filter(entity -> entity instanceof EntityDisrtortedIllusion.EntityCustom).count());
		// Moved beside the player so that one tick applies the touch effect.
		distorted.func_70012_b(1.0, 64, 0, 0, 0);
		world.tick();
		assertEquals("blindness 0 60", effect(player.func_70660_b(MobEffects.field_76440_q)));
		runner.func_70106_y();
		// An empty list means the world holds no item entities at all after the distorted mob
		// dies.
		assertEquals(Arrays.asList(), killAndPickUp(distorted));
	}

	@Test
	public void illusionTakesOnlyGenericDamageAndVanishesAfter100Ticks() throws Exception {
		EntityLiving illusion = summon("efw:disrtorted_illusion", 5);
		// Eight sources that must all be refused; each failure message is the source's
		// field_76373_n.
		DamageSource[] immune = {DamageSource.func_76353_a(new EntityArrow(world, player), player), DamageSource.func_76365_a(player),
				DamageSource.func_76354_b(new EntityPotion(world, player), player), DamageSource.field_76379_h, DamageSource.field_76367_g,
				DamageSource.field_76369_e, DamageSource.field_180137_b, DamageSource.field_76372_a};
		for (DamageSource source : immune)
			assertFalse(source.field_76373_n, illusion.func_70097_a(source, 1));
		// Health must still be 10.0 after all eight refused sources.
		assertEquals(10.0F, illusion.func_110143_aJ(), 0.0F);
		assertTrue(illusion.func_70097_a(DamageSource.field_76377_j, 1));
		// The accepted hit happens before these ticks, so the illusion must survive 99 ticks and
		// be gone from the world on the 100th.
		ticks(99);
		assertFalse(illusion.field_70128_L);
		world.tick();
		assertFalse(world.getEntities().contains(illusion));
	}

	@Test
	public void toxicZombiePoisonsOnTouchAndLeavesDriedSandWhereItDies() throws Exception {
		// Stone at 62 and 63 sits under the zombie at y 64, so the procedure's y - 1 lands on
		// stone at 63.
		world.func_175656_a(new BlockPos(0, 62, 0), Block.STONE.func_176223_P());
		world.func_175656_a(new BlockPos(0, 63, 0), Block.STONE.func_176223_P());
		EntityLiving zombie = summon("efw:toxic_zombie", 0.5);
		world.tick();
		assertEquals("poison 0 100", effect(player.func_70660_b(MobEffects.field_76436_u)));
		killAndPickUp(zombie);
		assertSame(BlockDriedSand.block, world.func_180495_p(new BlockPos(0, 63, 0)).func_177230_c());
	}

	@Test
	public void driedSandFallsToTheFirstBlockBelow() {
		world.func_175656_a(new BlockPos(0, 60, 0), Block.STONE.func_176223_P());
		// Placing the sand at 70 above air must move it straight down onto the stone at 60, ending
		// at 61 and leaving 70 as air.
		world.func_175656_a(new BlockPos(0, 70, 0), BlockDriedSand.block.func_176223_P());
		assertSame(Block.AIR, world.func_180495_p(new BlockPos(0, 70, 0)).func_177230_c());
		assertSame(BlockDriedSand.block, world.func_180495_p(new BlockPos(0, 61, 0)).func_177230_c());
	}
}
