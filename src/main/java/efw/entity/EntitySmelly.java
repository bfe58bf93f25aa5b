/*
 * Defines a hostile mob and registers it with the mod's element system, the spawn table for every
 * registered biome, and a client-side renderer. EntityCustom sets the mob's AI tasks, sounds, drop
 * item and attribute bases. Each time it takes damage, and again after its death handling, it
 * passes its whole-number position and its world to a procedure. Modelpsmelly builds its cube
 * parts once in the constructor. Before drawing, its animation method sets rotations on the head,
 * legs and arms from the swing and look values.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeatherFragment;
import efw.procedure.ProcedureSmellyEntityIsHurt;
import efw.procedure.ProcedureSpawnGemFlesh;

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
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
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

/**
 * Element wrapper that ties the mob to the mod's lifecycle hooks. The mob and its model are nested
 * classes below.
 */
@ElementsEfwMod.ModElement.Tag
public class EntitySmelly extends ElementsEfwMod.ModElement {
	/**
	 * Numeric id paired with the resource location efw:smelly when the entity entry is built.
	 */
	public static final int ENTITYID = 5;
	public static final int ENTITYID_RANGED = 6;

	public EntitySmelly(ElementsEfwMod instance) {
		super(instance, 23);
	}

	@Override
	public void initElements() {
		// Only a supplier is added to the shared elements.entities list, so the entry is built
		// later, whenever that list is drained, not during this call.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("efw", "smelly"), ENTITYID).name("smelly").tracker(64, 3, true)
				.egg(-1, -1).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Every biome the registry holds when init runs gets the spawn, including biomes added by
		// other mods before that point.
		Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
		// Spawn weight 70 with a group size of exactly one, in the MONSTER category.
		EntityRegistry.addSpawn(EntityCustom.class, 70, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
	}

	/**
	 * Copies the registry's iteration order into an array because addSpawn takes Biome varargs. An
	 * empty registry yields a zero-length array, and then no biome gets the spawn.
	 */
	private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
		Iterator<Biome> itr = in.iterator();
		ArrayList<Biome> ls = new ArrayList<Biome>();
		while (itr.hasNext()) {
			ls.add(itr.next());
		}
		return ls.toArray(new Biome[ls.size()]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Runs only on the client. Each render manager gets a fresh Modelpsmelly and a shadow size
		// of 0.5.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelpsmelly(), 0.5f) {
					// Every instance uses the same fixed texture path, so there are no per-entity
					// skins.
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("efw:textures/psmelly.png");
					}
				});
	}
	/**
	 * The mob itself. Its constructor fixes its size and gives it a one-item stack in the
	 * main-hand slot.
	 */
	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 0;
			field_70178_ae = false;
			func_94061_f(false);
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151078_bh, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priorities 1 to 7 are spread across both task lists without repeats, so each task
			// has its own rank.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.6, false) {
				// This mob's field_70130_N is squared, but the target's is added unsquared. If
				// both are 0.6, the result is 0.36 + 0.6 = 0.96.
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N;
				}
			});
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1));
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, new Class[] {}));
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
			// EntityPlayerMP is a subclass of EntityPlayer, so this task only matches targets that
			// the priority-4 task can also match.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		protected Item func_146068_u() {
			// Builds a one-item stack only to read its item back. The result is the item behind
			// ItemMutantLeatherFragment.block.
			return new ItemStack(ItemMutantLeatherFragment.block, 1).func_77973_b();
		}

		public SoundEvent func_184639_G() {
			// Looked up by resource location in the sound registry. The hurt sound below reuses
			// the same grunt, and the third sound uses monster_short.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_short"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			int x = (int) field_70165_t;
			int y = (int) field_70163_u;
			int z = (int) field_70161_v;
			World world = this.field_70170_p;
			Entity entity = this;
			// A new map is built per call. Its string keys are the names under which the procedure
			// receives each value.
			java.util.Map<String, Object> $_dependencies = new java.util.HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			ProcedureSmellyEntityIsHurt.executeProcedure($_dependencies);
			return super.func_70097_a(source, amount);
		}
		@Override
		public void func_70645_a(DamageSource source) {
			// Super runs first, so the standard death handling finishes before the procedure.
			// Unlike the hurt map, this map has no "entity" key.
			super.func_70645_a(source);
			int x = (int) field_70165_t;
			int y = (int) field_70163_u;
			int z = (int) field_70161_v;
			World world = this.field_70170_p;
			java.util.Map<String, Object> $_dependencies = new java.util.HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			ProcedureSpawnGemFlesh.executeProcedure($_dependencies);
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}

	/**
	 * Cube model on a 64 by 64 texture. The legs are drawn through rotated child parts.
	 */
	public static class Modelpsmelly extends ModelBase {
		private final ModelRenderer head;
		private final ModelRenderer rightleg;
		private final ModelRenderer bb_main_r1;
		private final ModelRenderer leftleg;
		private final ModelRenderer bb_main_r2;
		private final ModelRenderer rightarm;
		private final ModelRenderer leftarm;
		private final ModelRenderer body;

		public Modelpsmelly() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -4.0F, 0.0F);
			head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.0F, false));
			head.field_78804_l.add(new ModelBox(head, 8, 1, 2.0F, -5.0F, -5.0F, 3, 3, 3, 0.0F, false));

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(-2.0F, 13.0F, 0.0F);
			

			// As a child, its pivot (2, 11) is offset from the leg's pivot (-2, 13), which places
			// it at (0, 24). Rotating it by -3.1416 about z, about a half turn, flips its 0 to 12
			// box upward, so the right leg spans y 12 to 24 and x -4 to 0.
			bb_main_r1 = new ModelRenderer(this);
			bb_main_r1.func_78793_a(2.0F, 11.0F, 0.0F);
			rightleg.func_78792_a(bb_main_r1);
			setRotationAngle(bb_main_r1, 0.0F, 0.0F, -3.1416F);
			bb_main_r1.field_78804_l.add(new ModelBox(bb_main_r1, 40, 16, 0.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(2.0F, 13.0F, 0.0F);
			

			// Mirrors the right leg. Pivot (-2, 11) plus (2, 13) gives (0, 24), and the flipped -4
			// to 0 box lands at x 0 to 4.
			bb_main_r2 = new ModelRenderer(this);
			bb_main_r2.func_78793_a(-2.0F, 11.0F, 0.0F);
			leftleg.func_78792_a(bb_main_r2);
			setRotationAngle(bb_main_r2, 0.0F, 0.0F, -3.1416F);
			bb_main_r2.field_78804_l.add(new ModelBox(bb_main_r2, 40, 16, -4.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			rightarm = new ModelRenderer(this);
			rightarm.func_78793_a(-6.0F, 1.0F, 0.0F);
			rightarm.field_78804_l.add(new ModelBox(rightarm, 40, 16, -2.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, false));
			rightarm.field_78804_l.add(new ModelBox(rightarm, 8, 1, -3.0F, -2.0F, -3.0F, 3, 3, 3, 0.0F, false));

			leftarm = new ModelRenderer(this);
			leftarm.func_78793_a(6.0F, 1.0F, 0.0F);
			leftarm.field_78804_l.add(new ModelBox(leftarm, 40, 16, -2.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 47, 29, 0.0F, -2.0F, 2.0F, 1, 2, 1, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 51, 29, 1.0F, -3.0F, 2.0F, 1, 2, 1, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 51, 29, 2.0F, -4.0F, 1.0F, 1, 2, 1, 0.0F, false));
			leftarm.field_78804_l.add(new ModelBox(leftarm, 44, 27, 1.0F, -5.0F, 0.0F, 3, 1, 3, 0.0F, false));

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, 0.0F);
			body.field_78804_l.add(new ModelBox(body, 16, 16, -4.0F, -24.0F, -2.0F, 8, 12, 4, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			// Only the six parent parts are drawn here. bb_main_r1 and bb_main_r2 are drawn
			// through their parent legs, so the leg rotations set during animation carry over to
			// them.
			head.func_78785_a(scale);
			rightleg.func_78785_a(scale);
			leftleg.func_78785_a(scale);
			rightarm.func_78785_a(scale);
			leftarm.func_78785_a(scale);
			body.func_78785_a(scale);
		}

		/**
		 * Writes the three rotation fields directly and replaces any earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

			// Dividing degrees by 180/π gives radians, so a yaw of 90 becomes about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);

			// The legs use the same argument with factors 1.0 and -1.0, so their rotations are
			// always equal and opposite. The right arm's argument is offset by π from the left
			// arm's. With a limbSwingAmount of 0, all four rotations are 0.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;

			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * (-1.0F) * limbSwingAmount;
			this.leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		}
	}
}
