/*
 * Defines a hostile mob, "eyeless", and plugs it into the mod's element system: initElements
 * registers the entity entry, init adds its natural spawns in every biome, and the client-only
 * preInit binds a renderer built from the nested box model. EntityCustom holds the server-side
 * behaviour: AI tasks, base attributes, drops and a death hook that hands the block position and
 * world to ProcedureSpawnGemFlesh. Modelcustom_model builds its part tree once in the constructor,
 * then draws and animates only the six top-level parts, with the rotated child renderers following
 * their parents.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeatherFragment;
import efw.procedure.ProcedureSpawnGemFlesh;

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
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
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
public class EntityEyeless extends ElementsEfwMod.ModElement {
	public static final int ENTITYID = 21;
	public static final int ENTITYID_RANGED = 22;
	public EntityEyeless(ElementsEfwMod instance) {
		super(instance, 51);
	}

	/**
	 * Registration is deferred in a lambda so the entry is built when the element list is
	 * processed. The tracker uses a range of 64, an update interval of 3 ticks and velocity
	 * syncing; the egg colours are both -1.
	 */
	@Override
	public void initElements() {
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "eyeless"), ENTITYID).name("eyeless").tracker(64, 3, true).egg(-1, -1)
				.build());
	}

	/**
	 * Spawns use weight 70 with a group size of exactly one, in every biome the registry holds at
	 * init time.
	 */
	@Override
	public void init(FMLInitializationEvent event) {
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		EntityRegistry.addSpawn(EntityCustom.class, 70, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}
	/**
	 * Copies the registry's iteration order into an array because addSpawn takes varargs biomes;
	 * an empty registry yields an empty array and so no spawns.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while (itr.hasNext())ls.add(itr.next());
		return ls.toArray(new Biome[ls.size()]);
	}

	/**
	 * Renderers exist only on the client, so this registration is kept off the dedicated server;
	 * 0.6 is the shadow size.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelcustom_model(), 0.6f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("efw:textures/toxic.png");
				}
			};
		});
	}

	/**
	 * The mob entity itself, created by the registry through its World constructor.
	 */
	public static class EntityCustom extends EntityMob {
		/**
		 * The hitbox is 0.6 wide and 1.8 tall, the mob gives no experience, is not immune to fire,
		 * and keeps its AI enabled.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
		}

		/**
		 * Movement tasks go in the main task list and the retaliation task in the target list; a
		 * lower number means higher priority, so melee attack pre-empts wandering and looking
		 * around.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Speed multiplier 1.6 while chasing; false means it drops the path when the target is
			// out of sight.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.6, false) {
				// Squared reach is the attacker's width squared plus the target's width; with both
				// at 0.6 that is 0.36 + 0.6 = 0.96, so it hits within about 0.98 blocks.
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0));
			// true lets nearby mobs of the same type join in against whoever hurt this one; the
			// empty class array excludes no types.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * The drop is always the mutant leather fragment item, taken from a one-item stack.
		 */
		protected Item func_146068_u() {
			return new ItemStack(ItemMutantLeatherFragment.block, 1).func_77973_b();
		}

		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(""));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(""));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(""));
		}

		protected float func_70599_aP() {
			return 1f;
		}

		/**
		 * The parent's death handling runs first, then the procedure gets the death position.
		 */
		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);

			// The casts truncate toward zero, so a position of 3.7 becomes 3 and -3.7 becomes -3.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			World world = this.field_70170_p;
			{
				// The procedure receives its inputs by string key, so these key names and value
				// types are what it reads; changing one changes what the procedure sees.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ProcedureSpawnGemFlesh.executeProcedure($_dependencies);
			}
		}

		/**
		 * Each base value is set only when the attribute is registered on this entity, so a
		 * missing attribute is skipped rather than causing a null dereference. The values are
		 * armour 0, movement speed 0.2, max health 30 and attack damage 9.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(9D);
		}
	}

	/**
	 * A 64 by 64 texture box model with six top-level parts; each cube_r renderer is a child added
	 * for a rotated group of boxes.
	 */
	public static class Modelcustom_model extends ModelBase {
		private final ModelRenderer head;
		private final ModelRenderer cube_r1;
		private final ModelRenderer body;
		private final ModelRenderer cube_r2;
		private final ModelRenderer rightleg;
		private final ModelRenderer cube_r3;
		private final ModelRenderer leftleg;
		private final ModelRenderer cube_r4;
		private final ModelRenderer rightarm;
		private final ModelRenderer cube_r5;
		private final ModelRenderer leftarm;
		private final ModelRenderer cube_r6;
		private final ModelRenderer cube_r7;

		/**
		 * The texture size must be set before the boxes are added, because each box computes its
		 * UV mapping from it and from the offsets given here.
		 */
		public Modelcustom_model() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -4.0F, 0.0F);
			head.field_78804_l.add(new ModelBox(head, 18, 51, -1.0F, -3.0F, 2.0F, 5, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 18, 51, -1.0F, -4.0F, -1.0F, 5, 1, 1, 0.0F, false));

			// cube_r1 is pivoted 28 units below the head and spun about Y by about pi (a half
			// turn), so its boxes use negative Y offsets to end up near the head and face the
			// opposite way.
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 28.0F, 0.0F);
			head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.0F, 3.1416F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 52, -4.0F, -30.0F, 4.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 59, 61, -4.0F, -27.0F, 4.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 51, 45, -5.0F, -28.0F, 3.0F, 1, 3, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 48, 47, -4.0F, -29.0F, 4.0F, 2, 2, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 53, 46, 1.0F, -32.0F, 3.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 52, 3.0F, -31.0F, 2.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 54, -2.0F, -29.0F, 4.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 59, 60, 2.0F, -31.0F, 3.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 59, 61, 3.0F, -30.0F, 3.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 53, 1.0F, -32.0F, 2.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 60, 52, 2.0F, -32.0F, 1.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 53, 47, 3.0F, -32.0F, 1.0F, 1, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 39, 55, 2.0F, -32.0F, 2.0F, -6, 1, -1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 33, 57, 1.0F, -32.0F, 4.0F, -5, 1, -2, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 35, 52, 2.0F, -31.0F, 3.0F, -6, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 19, 48, 4.0F, -30.0F, -4.0F, -8, 1, 7, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 34, 36, 3.0F, -31.0F, 2.0F, -7, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 24, 48, 4.0F, -31.0F, -2.0F, -8, 1, 4, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 25, 57, 3.0F, -30.0F, 3.0F, -7, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 1, 4.0F, -29.0F, -4.0F, -8, 5, 8, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 54, 61, 2.0F, -32.0F, 2.0F, 1, 1, 1, 0.0F, false));

			// The body pivot sits at y 6, so its boxes span roughly y 0 to 12 in model space.
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 6.0F, 0.0F);
			body.field_78804_l.add(new ModelBox(body, 24, 16, 4.0F, -6.0F, -2.0F, -8, 11, 4, 0.0F, false));
			body.field_78804_l.add(new ModelBox(body, 31, 31, 4.0F, 5.0F, 2.0F, -8, 1, -4, 0.0F, false));

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 18.0F, 0.0F);
			body.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, 3.1416F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 45, 26, 3.0F, -15.0F, 2.0F, -6, -4, 1, 0.0F, false));

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(-2.0F, 12.0F, 0.0F);
			rightleg.field_78804_l.add(new ModelBox(rightleg, 55, 57, -2.0F, 5.0F, 2.0F, 1, 2, 1, 0.0F, false));
			rightleg.field_78804_l.add(new ModelBox(rightleg, 51, 46, -3.0F, 6.0F, 1.0F, 1, 2, 1, 0.0F, false));

			// Each leg child is flipped about X by a half turn, so the 12-high box at -13 ends up
			// hanging downward from the hip pivot.
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, -1.0F, 0.0F);
			rightleg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 3.1416F, 0.0F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 4, 24, -2.0F, -13.0F, 2.0F, 4, 12, -4, 0.0F, false));

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(2.0F, 12.0F, 0.0F);
			leftleg.field_78804_l.add(new ModelBox(leftleg, 51, 45, 1.0F, 3.0F, -3.0F, 1, 3, 1, 0.0F, false));
			leftleg.field_78804_l.add(new ModelBox(leftleg, 56, 56, 2.0F, 4.0F, -2.0F, 1, 3, 1, 0.0F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, -1.0F, 0.0F);
			leftleg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 3.1416F, 0.0F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 4, 24, -2.0F, -13.0F, 2.0F, 4, 12, -4, 0.0F, false));

			rightarm = new ModelRenderer(this);
			rightarm.func_78793_a(-4.0F, 1.0F, 0.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 52, 47, -3.0F, 11.0F, -2.0F, 1, 1, 2, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 54, 53, -4.0F, 9.0F, -3.0F, 1, 2, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 60, 60, -5.0F, 9.0F, -2.0F, 1, 2, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 52, 45, -3.0F, 11.0F, -2.0F, -1, 1, 2, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 52, 46, -5.0F, 9.0F, -1.0F, 1, 2, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 58, 58, -2.0F, 11.0F, -2.0F, 1, 1, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 57, 61, -5.0F, 8.0F, -2.0F, 1, 1, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 54, 54, -4.0F, 11.0F, 0.0F, 1, 1, 1, 0.0F, false));

			// The arm children use the same half-turn X flip, with a negative height, to place the
			// arm boxes below the shoulder pivots at y 1.
			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(-2.0F, 1.0F, 0.0F);
			rightarm.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 3.1416F, 0.0F, 0.0F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 27, 62, -2.0F, 2.0F, 2.0F, 4, -12, -4, 0.0F, false));

			leftarm = new ModelRenderer(this);
			leftarm.func_78793_a(4.0F, 1.0F, 0.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 46, 51, 2.0F, 0.0F, 2.0F, 2, 1, 1, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 60, 61, 3.0F, 1.0F, 2.0F, 1, 1, 1, 0.0F, false));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(2.0F, 1.0F, 0.0F);
			leftarm.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 3.1416F, 0.0F, 0.0F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 30, 62, -2.0F, 2.0F, 2.0F, 4, -12, -4, 0.0F, false));

			// cube_r7 hangs off the left arm but is pivoted far below it and turned about Y, so
			// its negative offsets bring the small boxes back up near the shoulder.
			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(-4.0F, 23.0F, 0.0F);
			leftarm.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, 0.0F, 3.1416F, 0.0F);
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 56, 56, -8.0F, -24.0F, -2.0F, 2, 1, -1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 56, 52, -6.0F, -25.0F, -2.0F, 1, 1, 1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 57, 61, -9.0F, -24.0F, -2.0F, 1, 2, 1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 48, 47, -8.0F, -25.0F, -2.0F, 2, 1, 2, 0.0F, false));
		}

		/**
		 * Only the six top-level parts are drawn; every cube_r child is drawn through its parent,
		 * so a child left out of a parent's children would never render.
		 */
		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			head.func_78785_a(scale);
			body.func_78785_a(scale);
			rightleg.func_78785_a(scale);
			leftleg.func_78785_a(scale);
			rightarm.func_78785_a(scale);
			leftarm.func_78785_a(scale);
		}

		/**
		 * Sets all three rotation angles in radians at once, replacing any earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * Runs every frame before rendering and overwrites the X swing of the arms and legs and
		 * the head's rotation, so any rotation set on these parts elsewhere is lost.
		 */
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity e) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, e);
			// The right arm is offset by pi, so it swings opposite the left arm; with limbSwing 0
			// and amount 1 the right arm is at -1 radian and the left arm at 1.
			this.rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// The legs use a frequency of 1.0 rather than the arms' 0.6662, so legs and arms drift
			// in and out of step; the left leg is negated so it moves opposite the right one.
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Yaw and pitch arrive in degrees and are converted to radians, so 90 degrees becomes
			// about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		}
	}
}
