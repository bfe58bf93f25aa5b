/*
 * Defines a hostile mob, its renderer and a hand-built box model, and wires them into Forge.
 * initElements queues an entity entry, init adds natural spawns across the biome registry, and the
 * client-only preInit binds a renderer that draws Modelfatm with one fixed texture. EntityCustom
 * sets its AI, drop, sounds and attributes, and hands damage, the DamageSource-only hook and
 * player contact to procedures through string-keyed maps. Modelfatm builds its parts once in its
 * constructor, and only its six top-level parts are drawn and animated.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeather;
import efw.procedure.ProcedureAdaptedRunnerPlayerCollidesWithThisEntity;
import efw.procedure.ProcedureFatZombieDies;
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
public class EntityAdaptedFatZombie extends ElementsEfwMod.ModElement {
	/**
	 * Numeric id paired with the efw:adapted_fat_zombie resource name in the entity entry built
	 * below.
	 */
	public static final int ENTITYID = 17;
	public static final int ENTITYID_RANGED = 18;

	public EntityAdaptedFatZombie(ElementsEfwMod instance) {
		super(instance, 36);
	}

	@Override
	public void initElements() {
		// The supplier is only stored here; when it is invoked, the builder registers EntityCustom
		// with id 17, a tracker of range 64, update frequency 3 and velocity updates on, plus a
		// spawn egg.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class).id(new ResourceLocation("efw", "adapted_fat_zombie"), ENTITYID)
						.name("adapted_fat_zombie").tracker(64, 3, true).egg(-1, -1).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// The biome array is a snapshot taken at init, so biomes registered after this call get no
		// spawn. Weight 30, group size minimum and maximum both 1, monster category.
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		EntityRegistry.addSpawn(EntityCustom.class, 30, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies the registry's iteration into an array in iteration order; an empty registry yields a
	 * zero-length array, which addSpawn then receives.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> registry) {
		Iterator<Biome> itr = registry.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	/**
	 * Client-only, so on a dedicated server this override is stripped and no renderer class is
	 * touched there.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// Each call of this factory builds a new Modelfatm and passes a shadow size of 0.6.
			return new RenderLiving(renderManager, new Modelfatm(), 0.6f) {
				// Ignores the entity and returns efw:textures/toxic.png for every instance,
				// building a new ResourceLocation on each call.
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("efw:textures/toxic.png");
				}
			};
		});
	}

	/**
	 * The mob class itself; its hooks below pass state to procedures through maps whose keys must
	 * match what those procedures read.
	 */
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
			// Super runs first so its tasks exist before these. Target tasks go to field_70715_bh
			// and behaviour tasks to field_70714_bg; the numbers 1 to 7 are spread over both, but
			// each list orders only its own entries, lower number first.
			super.func_184651_r();
			field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			// EntityPlayerMP is a subclass of EntityPlayer, so this second targeting task only
			// matches players the priority-1 task already covers.
			field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			// Melee attack with speed multiplier 1.6; the anonymous subclass replaces the reach
			// calculation.
			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.6, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Reach is the attacker's field_70130_N squared plus the target's, which is
					// not squared; with both at 0.6 that gives 0.36 + 0.6 = 0.96.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1.0));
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
			// Wraps ItemMutantLeather.block in a one-item stack only to read the item back, so the
			// result is that same item.
			return new ItemStack(ItemMutantLeather.block, 1).func_77973_b();
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each call looks the sound up by name in the SoundEvent registry; efw:monster_grunt
			// is shared with the DamageSource hook below, while the third hook uses
			// efw:monster_short.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_short"));
		}

		@Override
		protected float func_70599_aP() {
			return 1;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The (int) casts truncate toward zero, so a position of -3.7 becomes -3, not -4, and
			// the procedure receives these truncated integers.
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			World world = this.field_70170_p;
			Entity entity = this;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			// The procedure runs on every call before super decides the outcome, so it also runs
			// when the damage is then refused; the returned value comes from super alone.
			ProcedureFatZombieDies.executeProcedure($_dependencies);
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// Super runs before the procedure here, and unlike the damage hook this map carries no
			// entity key, only the truncated position and the world.
			super.func_70645_a(source);
			int x = (int) this.field_70165_t;
			int y = (int) this.field_70163_u;
			int z = (int) this.field_70161_v;
			World world = this.field_70170_p;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			ProcedureSpawnGemLeather.executeProcedure($_dependencies);
		}

		@Override
		public void func_70100_b_(EntityPlayer entity) {
			super.func_70100_b_(entity);
			Map<String, Object> $_dependencies = new HashMap<>();
			// The entity key holds the colliding player, not this mob, so the procedure acts on
			// the player.
			$_dependencies.put("entity", entity);
			ProcedureAdaptedRunnerPlayerCollidesWithThisEntity.executeProcedure($_dependencies);
		}

		@Override
		protected void func_110147_ax() {
			// Super runs first so whatever it registers can be looked up; each value is set only
			// when func_110148_a returns non-null, so a missing attribute is skipped instead of
			// throwing.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(35D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(9D);
		}
	}

	/**
	 * Box model built once in the constructor; cube_r1 to cube_r5 are never drawn directly and
	 * appear only through the part each is passed to via func_78792_a, so their rotations stack on
	 * that part's.
	 */
	public static class Modelfatm extends ModelBase {
		private final ModelRenderer body;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer head;
		private final ModelRenderer cube_r3;
		private final ModelRenderer leftarm;
		private final ModelRenderer rightarm;
		private final ModelRenderer leftleg;
		private final ModelRenderer cube_r4;
		private final ModelRenderer rightleg;
		private final ModelRenderer cube_r5;

		public Modelfatm() {
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, -2.0F);
			// Body is tilted by -0.1745 rad (about -10 degrees); cube_r1's +0.1745 cancels it so
			// that child sits upright, while cube_r2's 0.2618 leaves a net 0.0873 rad (about 5
			// degrees).
			setRotationAngle(body, -0.1745F, 0.0F, 0.0F);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 2.0F);
			body.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.1745F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 33, -4.0F, -16.0F, -2.0F, 8, 5, 6, 0.0F, false));

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.2618F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 16, 31, -3.0F, -18.0F, -1.0F, 6, 7, 3, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 16, 33, -3.0F, -24.0F, 5.0F, 6, 11, 3, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 14, 37, -4.0F, -21.0F, 0.0F, 8, 10, 3, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 28, 36, 5.0F, -28.0F, 1.0F, -10, 16, 6, 0.0F, false));

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -4.0F, -2.0F);
			setRotationAngle(head, 0.0436F, 0.0F, 0.0F);

			cube_r3 = new ModelRenderer(this);
			// Offsets add: cube_r3 sits at y -4 + 26 = 22, so its main box from y -30 to -22 lands
			// at -8 to 0 relative to the model origin, before rotation.
			cube_r3.func_78793_a(0.0F, 26.0F, 2.0F);
			head.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0873F, 0.0F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, -5.0F, -27.0F, -4.0F, 1, -3, 3, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, -4.0F, -31.0F, -4.0F, 4, 1, 3, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 50, 49, -4.0F, -30.0F, -5.0F, 4, 3, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 57, -4.0F, -31.0F, -1.0F, 2, 1, 2, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 57, 50, 0.0F, -30.0F, -5.0F, 2, 2, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, -2.0F, -31.0F, -1.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, 0.0F, -31.0F, -4.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, 2.0F, -30.0F, -5.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, -4.0F, -25.0F, -5.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 53, 50, -5.0F, -30.0F, -1.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 54, -5.0F, -26.0F, -4.0F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 54, -5.0F, -27.0F, -4.0F, 1, 1, 2, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 57, 57, -4.0F, -27.0F, -5.0F, 2, 2, 1, 0.0F, false));
			// Main head cube, 8 units per side from texture offset (0, 0); the smaller boxes above
			// it layer detail onto it.
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 0, -4.0F, -30.0F, -4.0F, 8, 8, 8, 0.0F, false));

			leftarm = new ModelRenderer(this);
			leftarm.func_78793_a(7.0F, 2.0F, -1.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 10, 46, -2.0F, -4.0F, -3.0F, 5, 8, 8, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 10, 46, -2.0F, 2.0F, -2.0F, 4, 8, 6, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 50, 49, 2.0F, 6.0F, -2.0F, 1, 4, 4, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 55, 55, 1.0F, 6.0F, -3.0F, 1, 4, 3, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 53, 56, 0.0F, 8.0F, -2.0F, 1, 3, 3, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 53, 56, 1.0F, 8.0F, -2.0F, 1, 3, 4, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 56, 57, 2.0F, 5.0F, -2.0F, 1, 3, 3, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 56, 57, 1.0F, 8.0F, 0.0F, 1, 3, 3, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 56, 57, 0.0F, 7.0F, -3.0F, 1, 3, 3, 0.0F, false));

			rightarm = new ModelRenderer(this);
			rightarm.func_78793_a(-7.0F, 2.0F, 0.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 47, 49, -3.0F, -5.0F, -1.0F, 4, 1, 4, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 47, 49, -3.0F, -4.0F, -1.0F, 4, 1, 5, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, -4.0F, -4.0F, -1.0F, 1, 4, 4, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, -3.0F, -4.0F, -1.0F, 1, 4, 5, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 52, 46, -3.0F, -4.0F, 4.0F, 3, 4, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, -2.0F, -5.0F, -2.0F, 3, 3, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, -4.0F, 0.0F, 2.0F, 1, 1, 2, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, -3.0F, 0.0F, 4.0F, 2, 1, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 53, 50, 0.0F, -5.0F, -2.0F, 1, 3, 1, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 10, 46, -2.0F, 2.0F, -3.0F, 4, 8, 6, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 10, 46, -3.0F, -4.0F, -4.0F, 5, 8, 8, 0.0F, false));

			leftleg = new ModelRenderer(this);
			// Each leg is a pivot at y 15 with a child turned 3.1416 rad (half a turn) about x;
			// for the left leg the child sits at (0, 24, 0), and its 12-unit box, flipped, spans y
			// 24 up to 12.
			leftleg.func_78793_a(2.0F, 15.0F, 0.0F);

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-2.0F, 9.0F, 0.0F);
			leftleg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 3.1416F, 0.0F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 16, 0.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(-2.0F, 15.0F, 0.0F);

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(2.0F, 9.0F, 0.0F);
			rightleg.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 3.1416F, 0.0F, 0.0F);
			// Mirror of the left leg: the child also sits at x 0 overall, and its box runs x -4 to
			// 0 where the left one runs 0 to 4, so the two legs meet at x 0.
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 16, -4.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
				float scaleFactor) {
			// Draws body, head, arms and legs in that order, all with the scaleFactor passed in by
			// the caller.
			body.func_78785_a(scaleFactor);
			head.func_78785_a(scaleFactor);
			leftarm.func_78785_a(scaleFactor);
			rightarm.func_78785_a(scaleFactor);
			leftleg.func_78785_a(scaleFactor);
			rightleg.func_78785_a(scaleFactor);
		}

		/**
		 * Writes the three angles, in radians, straight into the part, replacing rather than
		 * adding to earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
				Entity entityIn) {
			// Super runs first, and the assignments below then overwrite the rotations they touch
			// on every call.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

			// Degrees to radians: dividing by 180/π turns a 90-degree yaw into about 1.5708.
			head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Legs follow cos(limbSwing) scaled by limbSwingAmount, right positive and left
			// negative so they move opposite; at limbSwing 0 and amount 0.5 the right leg gets 0.5
			// and the left -0.5. Arms use frequency 0.6662 instead of 1.0, so they drift out of
			// step with the legs.
			rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			// Adding π gives cos(x + π) = -cos(x), so the right arm always swings opposite to the
			// left arm.
			rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		}
	}
}
