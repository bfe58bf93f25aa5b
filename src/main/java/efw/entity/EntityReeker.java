/*
 * Registers a hostile mob under "efw:reeker", lets it spawn in every biome in the biome registry,
 * and on the client ties it to a hand-built box model and a single texture. EntityCustom holds the
 * mob's behaviour: AI task lists, fixed base attribute values, sound lookups, damage filtering,
 * and calls into two procedures, one each tick and one on death. Both procedures get their inputs
 * through a fresh String-keyed map of the entity's truncated block coordinates and its world. The
 * model class reekerm builds its part tree once in its constructor; its set-angles method turns
 * the head with the view angles and swings the two legs in opposite phase.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeather;
import efw.procedure.ProcedureReekerOnEntityTickUpdate;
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
import net.minecraft.entity.projectile.EntityPotion;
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
public class EntityReeker extends ElementsEfwMod.ModElement {
	/**
	 * Paired with the "efw:reeker" resource location in initElements; changing it changes the
	 * entity's numeric registry id.
	 */
	public static final int ENTITYID = 19;
	public static final int ENTITYID_RANGED = 20;
	public EntityReeker(ElementsEfwMod instance) {
		super(instance, 45);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than a finished entry, so EntityEntryBuilder only runs when
		// whoever consumes elements.entities invokes it. Per the Forge builder, tracker(64, 3,
		// true) is tracking range, update interval and whether velocity updates are sent.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)

						.id(new ResourceLocation("efw", "reeker"), ENTITYID).name("reeker").tracker(64, 3, true).egg(-1, -1)

						.build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Collects every biome the registry yields at this point, so biomes registered after init
		// are not included.
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Spawn weight 15 with a group size of exactly one (minimum and maximum both 1), in the
		// monster creature category.
		EntityRegistry.addSpawn(EntityCustom.class, 15, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies the registry's iterator into an array in iteration order; an empty registry yields a
	 * zero-length array, and addSpawn then receives no biomes.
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
	 * Client-only, so the renderer and model classes are never touched on a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory builds a new reekerm per call. Because reekerm is a non-static inner class,
		// `new reekerm()` implicitly captures this EntityReeker instance as its enclosing object.
		// The 0.6f is RenderLiving's shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new reekerm(), 0.6f) {
				// Returns the same texture path for every entity, creating a new ResourceLocation
				// on each call.
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("efw:textures/toxic.png");
				}
			};
		});
	}
	public static class EntityCustom extends EntityMob {
		/**
		 * These assignments run after the EntityMob constructor, so they overwrite whatever values
		 * it set for the same fields.
		 */
		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.6F, 1.8F);
			this.field_70728_aV = 0;
			this.field_70178_ae = false;
			this.func_94061_f(false);
		}

		/**
		 * Calls super first and then adds to two separate task lists: targeting entries at
		 * priorities 1, 2 and 5 go to field_70715_bh, and behaviour entries at 3, 4, 6 and 7 go to
		 * field_70714_bg.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1,
					new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			this.field_70715_bh.func_75776_a(2,
					new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.6, false) {
				// Overrides the melee reach as this mob's field_70130_N squared plus the target's
				// field_70130_N, without squaring the target's term. With both values at 0.6 this
				// gives 0.36 + 0.6 = 0.96.
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1.0));
			this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * The one-item stack exists only to read its item back through func_77973_b; the count
		 * plays no part in the result.
		 */
		protected Item func_146068_u() {
			return new ItemStack(ItemMutantLeather.block, 1).func_77973_b();
		}

		/**
		 * The ambient, hurt and death sounds are each looked up by key in the
		 * SoundEvent.field_187505_a registry on every call. The hurt lookup ignores its
		 * DamageSource, so every kind of damage plays the same sound.
		 */
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:zombie_death"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Returns false without reaching the superclass in two cases: the source's func_76364_f
		 * entity is an EntityPotion, or the source is the shared DamageSource.field_76379_h
		 * instance. The second check compares by identity, so only that exact object is rejected.
		 * Every other source goes through the normal EntityMob handling.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityPotion) {
				return false;
			}
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass death handling runs before the procedure is called, so the procedure
			// sees the entity after that step.
			super.func_70645_a(source);
			// The casts truncate toward zero rather than flooring, so at x = -3.7 the value passed
			// is -3, not the block -4 that floor would give.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			World world = this.field_70170_p;
			{
				// The map is rebuilt on every call; the coordinates are boxed Integers under "x",
				// "y" and "z", and the world goes under "world". No "entity" key is added here,
				// unlike the tick handler.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ProcedureSpawnGemLeather.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70030_z() {
			// Runs the superclass tick before the procedure, with the same truncating casts as on
			// death.
			super.func_70030_z();
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			Entity entity = this;

			World world = this.field_70170_p;
			{
				// A new HashMap is allocated every tick, holding this entity under "entity" along
				// with the same coordinate and world keys used on death.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ProcedureReekerOnEntityTickUpdate.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			// Base values are set only after super registers the defaults. Each of the four
			// attributes is set only when func_110148_a returns non-null, so an attribute missing
			// from this entity is skipped instead of throwing a NullPointerException. The values
			// are 0, 0.33, 30 and 7, in that order.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.33);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}
	/**
	 * Not static, so each instance needs an enclosing EntityReeker, which preInit supplies
	 * implicitly.
	 */
	public class reekerm extends ModelBase {
		private final ModelRenderer bone;
		private final ModelRenderer head;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;
		private final ModelRenderer cube_r5;
		private final ModelRenderer cube_r6;
		private final ModelRenderer leftleg;
		private final ModelRenderer rleg;
		private final ModelRenderer bb_main;
		private final ModelRenderer cube_r7;

		public reekerm() {
			// Sets the 64 by 64 texture size before any ModelRenderer is created from this model.
			field_78090_t = 64;
			field_78089_u = 64;

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -1.0F, -6.0F);
			head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -4.0F, -4.0F, 8, 6, 8, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 18, 49, -3.0F, 0.0F, 4.0F, 6, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 18, 49, -4.0F, 1.0F, 4.0F, 8, 3, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 64, 64, 4.0F, 2.0F, 4.0F, -8, 1, -7, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 18, 49, -5.0F, 1.0F, -3.0F, 1, 3, 7, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 18, 49, 4.0F, 1.0F, -3.0F, 1, 3, 7, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 44, 58, 4.0F, 3.0F, 4.0F, -8, 1, -6, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 60, 54, -4.0F, 3.0F, -3.0F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 50, 46, 2.0F, -5.0F, -5.0F, 3, 3, 3, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 42, 0.0F, 3.0F, -3.0F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 54, 42, -3.0F, 2.0F, -4.0F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 49, 40, 0.0F, -5.0F, -6.0F, 2, 2, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 60, 54, 1.0F, 2.0F, -4.0F, 2, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 60, 54, -2.0F, 3.0F, -3.0F, 1, 1, 1, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 49, 40, 1.0F, -6.0F, -5.0F, 2, 2, 2, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 49, 40, 3.0F, -5.0F, -3.0F, 2, 2, 2, 0.0F, false));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 25.0F, 6.0F);
			// cube_r1 through cube_r6 are passed to head.func_78792_a and are never rendered
			// directly in func_78088_a, so they are drawn only through head. Their rotation is
			// fixed here and is not changed by func_78087_a.
			head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -3.1416F, 0.0F, 3.1416F);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 25.0F, 6.0F);
			head.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.522F, -1.1645F, -0.5756F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 3, 37, -4.0F, -24.0F, -8.0F, 3, 2, 1, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 3, 37, -3.0F, -25.0F, -8.0F, 3, 1, 1, 0.0F, false));

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 25.0F, 6.0F);
			head.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 2.0277F, -1.0344F, -2.0017F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 3, 37, 3.0F, -25.0F, 5.0F, 3, 1, 1, 0.0F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 25.0F, 6.0F);
			head.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 2.5354F, -1.2454F, -2.5624F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 3, 37, -5.0F, -24.0F, 5.0F, 3, 2, 1, 0.0F, false));

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 25.0F, 6.0F);
			head.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 0.0472F, -0.3923F, -0.0181F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 19, 43, -2.0F, -23.0F, -11.0F, 2, 2, 1, 0.0F, false));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.0F, 25.0F, 6.0F);
			head.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, -0.0472F, 0.218F, -0.0181F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 19, 43, -2.0F, -22.0F, -13.0F, 2, 2, 1, 0.0F, false));

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(2.0F, 16.0F, 0.0F);
			leftleg.field_78804_l.add(new ModelBox(leftleg, 40, 16, -2.0F, -3.0F, -2.0F, 4, 11, 4, 0.0F, false));

			rleg = new ModelRenderer(this);
			rleg.func_78793_a(-2.0F, 16.0F, 0.0F);
			rleg.field_78804_l.add(new ModelBox(rleg, 19, 40, -2.0F, -3.0F, -2.0F, 4, 11, 4, 0.0F, false));

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			bb_main.field_78804_l.add(new ModelBox(bb_main, 3, 48, 4.0F, -22.0F, -6.0F, 4, 12, 4, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 40, 16, -8.0F, -22.0F, -6.0F, 4, 7, 4, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 54, 42, -8.0F, -15.0F, -6.0F, 2, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -8.0F, -15.0F, -5.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 56, 43, -8.0F, -14.0F, -6.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 54, 42, -6.0F, -15.0F, -3.0F, 2, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 56, 43, -5.0F, -14.0F, -3.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -8.0F, -15.0F, -4.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -6.0F, -15.0F, -5.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -7.0F, -15.0F, -3.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -6.0F, -15.0F, -4.0F, 2, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 60, 54, -5.0F, -15.0F, -6.0F, 1, 1, 1, 0.0F, false));
			bb_main.field_78804_l.add(new ModelBox(bb_main, 44, 58, 4.0F, -21.0F, -5.0F, -8, 1, -1, 0.0F, false));

			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
			// cube_r7 hangs under bb_main in the same way and keeps the fixed tilt set on the next
			// line.
			bb_main.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, 0.3054F, 0.0F, 0.0F);
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 15, 15, -4.0F, -23.0F, 1.0F, 8, 13, 4, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			// Only the five top-level parts are rendered, each with the same scale; the entity and
			// animation arguments are not used here.
			bone.func_78785_a(scale);
			head.func_78785_a(scale);
			leftleg.func_78785_a(scale);
			rleg.func_78785_a(scale);
			bb_main.func_78785_a(scale);
		}

		/**
		 * Writes the three angles straight onto the part. In this class it is called only from the
		 * constructor, for the cube_r parts.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity e) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, e);
			// Divides by 180/π to turn the degree inputs into radians; a netHeadYaw of 90 becomes
			// about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Both legs take the same MathHelper.func_76134_b(limbSwing) value times
			// limbSwingAmount, negated for leftleg, so the two always get equal and opposite
			// values. When limbSwingAmount is 0, both are 0.
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			this.rleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}

}
