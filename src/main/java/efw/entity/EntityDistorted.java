/*
 * Registers a hostile mob under the efw namespace, lets it spawn in every registered biome, and on
 * the client draws it with a hand-built box model and one texture. The mod's element system calls
 * initElements to queue the entity entry, preInit (client only) to attach the renderer, and init
 * to add the spawn rule; in the FML lifecycle preInit runs before init. EntityCustom sets up its
 * AI, attributes, sounds and damage filter. Each tick it passes itself, and on contact the
 * touching player, to separate procedure classes in a map under the key "entity". Modeldistorted2
 * builds its part tree once in the constructor; rendering draws the root parts and the animation
 * step swings the two legs.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.procedure.ProcedureDistortedOnEntityTickUpdate;
import efw.procedure.ProcedureDistortedPlayerCollidesWithThis;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class EntityDistorted extends ElementsEfwMod.ModElement {
	/**
	 * Network id paired with the "efw:distorted" registry name in initElements.
	 */
	public static final int ENTITYID = 23;
	public static final int ENTITYID_RANGED = 24;

	public EntityDistorted(ElementsEfwMod instance) {
		super(instance, 56);
	}

	@Override
	public void initElements() {
		// The supplier delays building the entry until the element system asks for it. tracker(64,
		// 3, true) tracks the mob for clients within 64 blocks, sends updates every 3 ticks and
		// includes velocity.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "distorted"), ENTITYID).name("distorted").tracker(64, 3, true)
				.egg(-1, -1).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Passing the whole biome registry makes the spawn rule cover every biome registered when
		// init runs.
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Weight 5 with a group size of exactly one (min and max both 1), in the monster category.
		EntityRegistry.addSpawn(EntityCustom.class, 5, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies every biome the registry iterates into an array in iteration order; an empty registry
	 * gives an empty array, not null.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> registry) {
		Iterator<Biome> itr = registry.iterator();
		ArrayList<Biome> ls = new ArrayList<>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only because renderer classes exist only on the client; 0.6 is the shadow radius,
		// matching the hitbox width.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldistorted2(), 0.6f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("efw:textures/distorted.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			// Hitbox 0.6 wide and 1.8 tall; the width also feeds the melee reach computed in the
			// AI setup.
			func_70105_a(0.6f, 1.8f);
			// Gives no experience on death, is not fire-immune, and keeps its AI enabled.
			this.field_70728_aV = 0;
			this.field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// The super call runs first so base tasks stay in place; lower priority numbers win,
			// so EntityRunner mobs are targeted before players.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1,
					new EntityAINearestAttackableTarget(this, EntityRunner.EntityCustom.class, false, false));
			this.field_70715_bh.func_75776_a(2,
					new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			// Chases at 1.6 times base speed; false means the mob does not keep pursuing a target
			// it can no longer see.
			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.6, false) {
				// Returns squared reach, which is compared with squared distance: attacker width
				// squared plus target width, e.g. 0.6*0.6 + 0.6 = 0.96 against a player, so hits
				// land only within about 0.98 blocks.
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1));
			// Retaliates against whatever hurts it, without calling nearby allies, and excludes no
			// attacker classes.
			this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected Item func_146068_u() {
			// Null means this hook drops no item on death.
			return null;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Ambient, hurt and death sounds all use the same "efw:mutantarmor" event, looked up
			// by name on every call.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:mutantarmor"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Refuses any damage whose direct source is a thrown potion entity; returning false
			// tells the caller no damage was dealt, so hurt effects and knockback are skipped.
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// Runs after the base entity update each tick; the procedure finds this mob under the
			// "entity" key.
			Entity entity = this;
			{
				java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureDistortedOnEntityTickUpdate.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70100_b_(EntityPlayer entity) {
			// Unlike the tick hook, the map here holds the colliding player, not this mob, under
			// "entity".
			super.func_70100_b_(entity);
			{
				java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureDistortedPlayerCollidesWithThis.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is set only if registered, so a missing one is skipped rather than
			// throwing; values are armor 0, speed 0.17, max health 10 and attack damage 1.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.17);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
		}
	}

	/**
	 * Box model of the mob; only body, leg, leg2, bb_main and bb_main2 are roots, and the other
	 * parts hang beneath them.
	 */
	public static class Modeldistorted2 extends ModelBase {
		private final ModelRenderer body;
		private final ModelRenderer cube_r2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;
		private final ModelRenderer cube_r5;
		private final ModelRenderer cube_r6;
		private final ModelRenderer cube_r7;
		private final ModelRenderer cube_r8;
		private final ModelRenderer cube_r9;
		private final ModelRenderer cube_r10;
		private final ModelRenderer leg;
		private final ModelRenderer cube_r11;
		private final ModelRenderer leg2;
		private final ModelRenderer cube_r12;
		private final ModelRenderer bb_main;
		private final ModelRenderer cube_r13;
		private final ModelRenderer cube_r13_r1;
		private final ModelRenderer bb_main2;

		public Modeldistorted2() {
			// Texture atlas is 64 by 64 pixels; ModelBox UV offsets below index into it.
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 17.0F, 11.0F);
			// Angles are radians: 3.1416 about z turns the body upside down and 0.8727 tilts it
			// about x, so every child box inherits both turns.
			setRotationAngle(body, 0.8727F, 0.0F, 3.1416F);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			// Child rotations apply on top of the body's because the child is attached before its
			// boxes are added.
			body.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -1.0472F, 0.0F, 0.0F);
			// ModelBox arguments are texture u,v, corner offset x,y,z, size in pixels, no
			// inflation and no mirroring.
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 42, 25, -5.0F, 12.0F, -10.0F, 1, 4, 2, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 41, 23, -5.0F, 13.0F, -12.0F, 1, 3, 2, 0.0F, false));

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.5323F, 0.2507F, -0.4137F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 49, 57, 8.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.5144F, 0.2507F, -0.4137F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 49, 57, 8.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 0.5323F, -0.2507F, 0.4137F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -10.0F, 1, 3, 1, 0.0F, false));
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 49, 57, -9.0F, -12.0F, -12.0F, 1, 3, 1, 0.0F, false));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 0.5144F, -0.2507F, 0.4137F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 49, 57, -9.0F, -12.0F, -14.0F, 1, 3, 1, 0.0F, false));

			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, 0.0295F, -0.6458F, 1.516F);
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, 1.0F, -11.0F, 1, 1, 1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 49, 57, -16.0F, -3.0F, -11.0F, 1, 2, 1, 0.0F, false));

			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, 0.0278F, -0.5847F, 1.5191F);
			cube_r8.field_78804_l.add(new ModelBox(cube_r8, 49, 57, -15.0F, -3.0F, -10.0F, 1, 2, 1, 0.0F, false));

			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, 0.0278F, -0.5666F, 1.5191F);
			cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, 0.0F, -14.0F, 1, 2, 1, 0.0F, false));
			cube_r9.field_78804_l.add(new ModelBox(cube_r9, 49, 57, -15.0F, -3.0F, -14.0F, 1, 1, 1, 0.0F, false));

			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r10);
			setRotationAngle(cube_r10, 2.0944F, 0.0F, 0.0F);
			// Torso box 8 by 12 by 4 from texture offset 16,16, turned 2.0944 rad (120 degrees)
			// about x.
			cube_r10.field_78804_l.add(new ModelBox(cube_r10, 16, 16, -4.0F, -17.0F, 8.0F, 8, 12, 4, 0.0F, false));

			leg = new ModelRenderer(this);
			// The pivot sits at the hip (2, 13, 0) so the swing in setRotationAngles rotates the
			// leg about that point; the child offset of (-2, 11) puts the box back under it.
			leg.func_78793_a(2.0F, 13.0F, 0.0F);

			cube_r11 = new ModelRenderer(this);
			cube_r11.func_78793_a(-2.0F, 11.0F, 0.0F);
			leg.func_78792_a(cube_r11);
			// A quarter turn about y orients the leg box sideways; leg2 uses the opposite quarter
			// turn.
			setRotationAngle(cube_r11, 0.0F, -1.5708F, 0.0F);
			cube_r11.field_78804_l.add(new ModelBox(cube_r11, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(-2.0F, 13.0F, 0.0F);

			cube_r12 = new ModelRenderer(this);
			cube_r12.func_78793_a(2.0F, 11.0F, 0.0F);
			leg2.func_78792_a(cube_r12);
			setRotationAngle(cube_r12, 0.0F, 1.5708F, 0.0F);
			cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 16, -2.0F, -12.0F, -4.0F, 4, 12, 4, 0.0F, false));

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);

			cube_r13 = new ModelRenderer(this);
			cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
			bb_main.func_78792_a(cube_r13);
			// Head rotation is nested: cube_r13's angles apply first, then cube_r13_r1 adds 3.0107
			// rad about z, so changing either moves the head box.
			setRotationAngle(cube_r13, 0.2174F, 0.0189F, 3.0564F);

			cube_r13_r1 = new ModelRenderer(this);
			cube_r13_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			cube_r13.func_78792_a(cube_r13_r1);
			setRotationAngle(cube_r13_r1, 0.0F, 0.0F, 3.0107F);
			cube_r13_r1.field_78804_l.add(new ModelBox(cube_r13_r1, 0, 0, 0.0F, -27.0F, -12.0F, 8, 8, 8, 0.0F, false));

			bb_main2 = new ModelRenderer(this);
			bb_main2.func_78793_a(0.0F, 24.0F, 0.0F);
			// The lone arm box has no rotation and hangs straight from the base pivot.
			bb_main2.field_78804_l.add(new ModelBox(bb_main2, 0, 16, -7.0F, -22.0F, -5.0F, 3, 12, 4, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			// Only root parts are drawn; children render through their parents, so drawing a child
			// here too would draw it twice.
			body.func_78785_a(scale);
			leg.func_78785_a(scale);
			leg2.func_78785_a(scale);
			bb_main.func_78785_a(scale);
			bb_main2.func_78785_a(scale);
		}

		/**
		 * Overwrites all three angles, in radians, rather than adding to the current pose.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity e) {
			// The super call comes first so the leg angles set below are not replaced afterwards.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, e);

			// Cosine of the swing phase scaled by swing amount, negated for leg; e.g. limbSwing 0
			// and amount 1 give leg -1 rad and leg2 +1 rad, so the legs always move in opposite
			// directions.
			this.leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
