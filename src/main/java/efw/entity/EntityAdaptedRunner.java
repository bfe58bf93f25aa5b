/*
 * Registers a hostile mob under the id "adapted_runner", lets it spawn naturally in every biome in
 * the registry, and on the client binds a renderer that draws it with Modelreeker and one fixed
 * texture. EntityCustom holds the mob's behaviour: attributes, AI tasks, sounds and drop. It hands
 * its death, per-tick and player-collision events to three procedure classes, each through a fresh
 * string-keyed map. Modelreeker builds all of its boxes once in its constructor; each frame,
 * func_78087_a sets head and leg angles and func_78088_a draws the parts.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeather;
import efw.procedure.ProcedureAdaptedRunnerOnEntityTickUpdate;
import efw.procedure.ProcedureAdaptedRunnerPlayerCollidesWithThisEntity;
import efw.procedure.ProcedureSpawnGemLeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
public class EntityAdaptedRunner extends ElementsEfwMod.ModElement {
	public static final int ENTITYID = 15;
	public static final int ENTITYID_RANGED = 16;

	public EntityAdaptedRunner(ElementsEfwMod instance) {
		super(instance, 32);
	}

	@Override
	public void initElements() {
		// The lambda is only stored here, so the entry is built whenever elements.entities is
		// read. tracker(64, 3, true) gives a tracking range of 64, an update interval of 3 ticks
		// and velocity updates sent; egg(-1, -1) passes -1 for both egg colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "adapted_runner"), ENTITYID).name("adapted_runner").tracker(64, 3, true)
				.egg(-1, -1).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Spawn weight 30 with a group size of exactly 1 (minimum and maximum both 1), in the
		// MONSTER category, over the array from allbiomes.
		EntityRegistry.addSpawn(EntityCustom.class, 30, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies every biome the registry's iterator yields, in that order, into a new array; an empty
	 * registry gives a zero-length array, so the mob would have no spawn biomes.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	/**
	 * Client-only, because it uses rendering classes that the dedicated server does not load.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelreeker(), 0.6f) {
					// Returns the same texture for every entity, so all instances look alike.
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("efw:textures/toxic.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Two target-selection tasks, priority 1 for any EntityPlayer and 2 for
			// EntityPlayerMP, a subclass of EntityPlayer, so the second only matches entities the
			// first already covers.
			field_70715_bh.func_75776_a(1,
					new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			field_70715_bh.func_75776_a(2,
					new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			// Melee attack at speed factor 1.6 without long memory; the overridden method returns
			// the attacker's field_70130_N squared plus the target's field_70130_N, so with 0.6
			// for both it gives 0.36 + 0.6 = 0.96.
			field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.6, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N;
				}
			});
			// Wandering, idle looking and swimming get priorities 4, 6 and 7 on the same list as
			// the melee task.
			field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1));
			// Retaliation against whoever hurt the mob sits at priority 5 on the target list,
			// below both player-targeting tasks.
			field_70715_bh
					.func_75776_a(5, new EntityAIHurtByTarget(this, false, new Class[0]));
			field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Builds a one-item stack only to read its item back, so the result is the item behind
		 * ItemMutantLeather.block.
		 */
		protected Item func_146068_u() {
			return new ItemStack(ItemMutantLeather.block, 1).func_77973_b();
		}

		public SoundEvent func_184639_G() {
			// Each sound is looked up by name in the efw namespace on every call rather than
			// cached.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_death"));
		}

		/**
		 * A constant 1 for every call.
		 */
		protected float func_70599_aP() {
			return 1f;
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass death logic runs before the procedure, so the procedure always runs
			// after it.
			super.func_70645_a(source);
			// Casting truncates toward zero, so a coordinate of -3.7 becomes -3 while 3.7 becomes
			// 3.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			{
				// The procedure receives its inputs by key; the names "x", "y", "z" and "world"
				// are the contract between the two classes.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				ProcedureSpawnGemLeather.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70030_z() {
			// Runs the superclass update first, then passes this mob under "entity" on every call.
			super.func_70030_z();
			Entity entity = this;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureAdaptedRunnerOnEntityTickUpdate.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70100_b_(EntityPlayer entity) {
			// Here "entity" is the colliding player, not this mob, though the tick handler uses
			// the same key for the mob itself.
			super.func_70100_b_(entity);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureAdaptedRunnerPlayerCollidesWithThisEntity.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base value is written only when func_110148_a returns a non-null instance for
			// that attribute, so a missing one is skipped instead of throwing; the four values are
			// 0, 0.37, 30 and 7.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.37);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}

	public static class Modelreeker extends ModelBase {
		private final ModelRenderer head;
		private final ModelRenderer leftleg;
		private final ModelRenderer rightleg;
		private final ModelRenderer rightarm;
		private final ModelRenderer leftarm;
		private final ModelRenderer body;
		private final ModelRenderer cube_r1;
		private final ModelRenderer bb_main;

		public Modelreeker() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			// 0.1745 radians is about 10 degrees, a fixed tilt on the x angle that func_78087_a
			// replaces once it runs.
			head.func_78793_a(0.0F, 0.0F, -7.0F);
			setRotationAngle(head, 0.1745F, 0.0F, 0.0F);
			head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -3.3646F, -4.1676F, 8, 6, 8, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 36, 59, -4.0F, 2.6354F, 3.8324F, 8, 1, -7, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 28, 54, -4.0F, 3.6354F, 3.8324F, 8, 1, -6, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 1.0F, 3.6354F, -3.1676F, 3, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 58, -4.0F, 2.6354F, -4.1676F, 3, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 58, -2.0F, 3.6354F, -3.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, 2.6354F, -4.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 48, 4.0F, -3.3646F, -4.1676F, 1, 2, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, -4.3646F, -4.1676F, 2, 1, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 51, 51, 2.0F, -3.3646F, -5.1676F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 0.0F, 2.6354F, -4.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 4.0F, -3.3646F, -2.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, 1.0F, -4.3646F, -3.1676F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 52, 50, -4.0F, 3.6354F, -3.1676F, 1, 1, 1, 0.0F, false));

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(2.0F, 14.0F, 0.0F);
			leftleg.field_78804_l.add(new ModelBox(leftleg, 23, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 49, -7.0F, 1.0F, 0.0F, 1, 2, 2, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 56, 56, 2.0F, 4.0F, -2.0F, 1, 3, 1, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 50, 1.0F, 3.0F, -3.0F, 1, 3, 1, 0.0F, false));

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(-2.0F, 14.0F, 0.0F);
			rightleg.field_78804_l.add(new ModelBox(rightleg, 14, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
			rightleg.field_78804_l.add(new ModelBox(rightleg, 55, 57, -3.0F, 3.0F, 1.0F, 1, 1, 1, 0.0F, false));
			rightleg.field_78804_l.add(new ModelBox(rightleg, 52, 49, -2.0F, 0.0F, 2.0F, 1, 3, 1, 0.0F, false));

			rightarm = new ModelRenderer(this);
			rightarm.func_78793_a(-6.0F, 6.0F, -5.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 15, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			leftarm = new ModelRenderer(this);
			leftarm.func_78793_a(6.0F, 6.0F, -5.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 26, 46, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, 0.0F);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			// cube_r1 is handed to body.func_78792_a and is not among the parts func_78088_a
			// renders directly.
			body.func_78792_a(cube_r1);
			// 0.6109 radians is about 35 degrees; the angle sits on cube_r1, so body's own
			// rotation is left at zero.
			setRotationAngle(cube_r1, 0.6109F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 46, -4.0F, -21.0F, 5.0F, 8, 12, 4, 0.0F, false));

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			bb_main.field_78804_l.add(new ModelBox(bb_main, 53, 58, -9.0F, -20.0F, -7.0F, 1, 2, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 54, 56, -8.0F, -21.0F, -7.0F, 2, 1, 2, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 51, 52, -8.0F, -20.0F, -8.0F, 2, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 49, 48, -8.0F, -19.0F, -8.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 52, 52, -8.0F, -21.0F, -5.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 49, 48, -9.0F, -18.0F, -7.0F, 1, 1, 1, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			// Seven parts are drawn with the same scale; cube_r1 is not drawn here.
			head.func_78785_a(scale);
			leftleg.func_78785_a(scale);
			rightleg.func_78785_a(scale);
			rightarm.func_78785_a(scale);
			leftarm.func_78785_a(scale);
			body.func_78785_a(scale);
			bb_main.func_78785_a(scale);
		}

		/**
		 * Writes x, y and z straight into the part's three angle fields, in radians; it does no
		 * degree conversion.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity entity) {
			// Runs the base pose logic before overriding the head and leg angles, so these values
			// are the ones that stay.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
			// Divides by 180/π to turn degrees into radians, so a yaw of 90 becomes about 1.5708.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Both legs use the same MathHelper value of limbSwing, one scaled by +limbSwingAmount
			// and the other by -limbSwingAmount, so their angles are always equal and opposite;
			// with limbSwingAmount 0 both are 0. The arms get no swing.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}

	}
}
