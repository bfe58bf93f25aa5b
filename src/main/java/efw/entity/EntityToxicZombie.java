/*
 * Defines a hostile mob and registers it with the mod's element system: initElements queues a
 * builder for its entity entry, init adds natural spawning in every biome of the registry it
 * reads, and the client-only preInit binds a renderer built on the nested box model and one
 * texture. The nested EntityCustom class sets up its AI tasks, base attribute values, sounds and
 * drop item. It passes death and player-collision events to procedure classes through a
 * string-keyed map of block coordinates and world. The model class builds its tree of parts once
 * in its constructor and swings its two legs in opposite phase from the limb-swing values it is
 * given.
 */
package efw.entity;

import efw.ElementsEfwMod;
import efw.item.ItemMutantLeatherFragment;
import efw.procedure.ProcedureToxicZombieEntityDies;
import efw.procedure.ProcedureToxicZombiePlayerCollidesWithThisEntity;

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

/**
 * Built once with the mod's ElementsEfwMod instance; initElements adds to the inherited elements
 * collection, so a constructed instance must exist before that method is called.
 */
@ElementsEfwMod.ModElement.Tag
public class EntityToxicZombie extends ElementsEfwMod.ModElement {
    /**
     * Used as the numeric id passed with the "efw:toxic_zombie" resource location when the entity
     * entry is built.
     */
    public static final int ENTITYID = 28;
    public static final int ENTITYID_RANGED = 29;

    public EntityToxicZombie(ElementsEfwMod instance) {
        super(instance, 80);
    }

    @Override
    public void initElements() {
        // A supplier is added rather than a finished entry, so EntityEntryBuilder runs only when
        // the elements collection invokes it, not during this method.
        elements.entities.add(() ->
                EntityEntryBuilder.create().entity(EntityCustom.class).id(new ResourceLocation("efw", "toxic_zombie"), ENTITYID)
                        .name("toxic_zombie").tracker(64, 3, true).egg(-1, -1).build()
        );
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Every biome in the registry receives the same entry: spawn weight 50, with a group size
        // of exactly 1 (minimum 1, maximum 1), in the MONSTER category.
        Biome[] spawnBiomes = allbiomes(Biome.field_185377_q);
        EntityRegistry.addSpawn(EntityCustom.class, 50, 1, 1, EnumCreatureType.MONSTER, spawnBiomes);
    }

    /**
     * Copies the registry's iterator into a list and then into an array sized to match, so an
     * empty registry yields a zero-length array and no spawn biomes rather than an error.
     */
    private Biome[] allbiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
        Iterator<Biome> itr = in.iterator();
        ArrayList<Biome> ls = new ArrayList<Biome>();
        while (itr.hasNext())
            ls.add(itr.next());
        return ls.toArray(new Biome[ls.size()]);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Client-side only. The lambda returns a new RenderLiving for the render manager it
        // receives, with a 0.5 shadow and a new model instance, and its texture override builds
        // the same "efw:textures/toxic.png" location on every call.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            // toxiczombie is an inner, non-static class, so creating it needs an enclosing
            // EntityToxicZombie; this instance method provides that through the lambda's captured
            // this.
            return new RenderLiving(renderManager, new toxiczombie(), 0.5f) {
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("efw:textures/toxic.png");
                }
            };
        });
    }

    /**
     * Static, so the registry can create it from a World alone; the spawn entry and the renderer
     * both refer to this class.
     */
    public static class EntityCustom extends EntityMob {

        public EntityCustom(World world) {
            super(world);
            this.func_70105_a(0.6F, 1.8F);
            this.field_70728_aV = 0;
            this.field_70178_ae = false;
            this.func_94061_f(false);
        }

        /**
         * super runs first, so any tasks it adds come before these. Priorities 1, 2, 6 and 7 go on
         * the first task list and 3, 4 and 5 on the second; on each list, lower numbers win.
         */
        protected void func_184651_r() {
            super.func_184651_r();
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.6, false) {
                // The reach is the attacker's value squared plus the target's same value, not
                // squared. With both at 0.6, the result is 0.36 + 0.6 = 0.96.
                protected double func_179512_a(EntityLivingBase entity) {
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
                }
            });
            this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0));
            this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, new Class[0]));
            // Two nearest-target tasks are registered. Because EntityPlayerMP extends
            // EntityPlayer, a server-side player matches both task 4 and task 5.
            this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false, false));
            this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, false, false));
            this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));
        }

        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }

        @Override
        protected Item func_146068_u() {
            // Builds a one-item stack of ItemMutantLeatherFragment.block only to read its Item
            // back; the stack itself is discarded.
            return new ItemStack(ItemMutantLeatherFragment.block, 1).func_77973_b();
        }

        @Override
        public SoundEvent func_184639_G() {
            // The sound is looked up in the registry by key on every call and is not cached; the
            // hurt sound below uses the same key.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_grunt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            // Uses a different key from the ambient and hurt sounds.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("efw:monster_short"));
        }

        /**
         * A constant 1.0f, independent of any entity state.
         */
        protected float func_70599_aP() {
            return 1.0f;
        }

        @Override
        public void func_70645_a(DamageSource source) {
            super.func_70645_a(source);
            int x = (int) this.field_70165_t;
            int y = (int) this.field_70163_u;
            int z = (int) this.field_70161_v;
            {
                // The procedure reads its inputs by these string keys, so renaming a key here
                // breaks the lookup on its side. A new map is built on every death.
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                ProcedureToxicZombieEntityDies.executeProcedure($_dependencies);
            }
        }

        @Override
        public void func_70100_b_(EntityPlayer entity) {
            super.func_70100_b_(entity);
            int x = (int) this.field_70165_t;
            int y = (int) this.field_70163_u;
            int z = (int) this.field_70161_v;
            {
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("entity", entity);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                ProcedureToxicZombiePlayerCollidesWithThisEntity.executeProcedure($_dependencies);
            }
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7D);
        }

    }

    public class toxiczombie extends ModelBase {
        /**
         * All five parts are final and assigned once in the constructor. cube_r7_r1 is reached
         * only as a child of body.
         */
        private final ModelRenderer head;
        private final ModelRenderer body;
        private final ModelRenderer cube_r7_r1;
        private final ModelRenderer leftleg;
        private final ModelRenderer rleg;

        public toxiczombie() {
            // Set before any ModelRenderer is constructed with this model as its owner. The
            // texture offsets in the boxes below, such as 52,0 or 0,49, refer to this 64 by 64
            // sheet.
            field_78090_t = 64;
            field_78089_u = 64;

            head = new ModelRenderer(this);
            head.func_78793_a(-6.0F, 25.0F, 4.0F);
            // The angles are in radians: 0.1745 is about 10 degrees and 0.2618 about 15 degrees,
            // so the head stays tilted in a fixed pose; the head is never changed after this.
            setRotationAngle(head, 0.1745F, -0.2618F, 0.1745F);
            // Box positions are offsets from the head's pivot at (-6, 25, 4). This main 8x8x8 box
            // spans -4 to 4 on x, and the smaller boxes after it all share texture offset 52,0.
            head.field_78804_l.add(new ModelBox(head, 0, 0, -4.0F, -32.0F, -4.0F, 8, 8, 8, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -5.0F, -27.0F, -5.0F, 4, 4, 4, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 1.0F, -29.0F, 4.0F, 4, 4, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 4.0F, -29.0F, 3.0F, 1, 4, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 4.0F, -29.0F, 2.0F, 1, 2, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 1.0F, -33.0F, 5.0F, 4, 4, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -1.0F, -33.0F, -4.0F, 5, 1, 4, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 4.0F, -33.0F, -5.0F, 1, 3, 3, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -1.0F, -32.0F, -6.0F, 3, 3, 2, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 1.0F, -33.0F, -5.0F, 3, 3, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 1.0F, -33.0F, 0.0F, 4, 1, 5, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 4.0F, -32.0F, 0.0F, 1, 3, 5, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -4.0F, -34.0F, 0.0F, 4, 2, 5, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -4.0F, -34.0F, 5.0F, 5, 5, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, 0.0F, -34.0F, 0.0F, 1, 2, 5, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -5.0F, -32.0F, 4.0F, 4, 4, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -1.0F, -29.0F, 4.0F, 2, 2, 1, 0.0F, false));
            head.field_78804_l.add(new ModelBox(head, 52, 0, -5.0F, -32.0F, 0.0F, 1, 4, 4, 0.0F, false));

            body = new ModelRenderer(this);
            body.func_78793_a(0.0F, 24.0F, 0.0F);
            body.field_78804_l.add(new ModelBox(body, 44, 1, -6.0F, -20.0F, 2.0F, 6, 6, 2, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 5.0F, -19.0F, 2.0F, 3, 2, 2, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 44, 1, 0.0F, -16.0F, -3.0F, 5, 5, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 0.0F, -21.0F, 3.0F, 5, 4, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 44, 1, 0.0F, -16.0F, 2.0F, 5, 5, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 0.0F, -19.0F, 2.0F, 5, 1, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 1.0F, -24.0F, -3.0F, 6, 5, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 1.0F, -21.0F, 2.0F, 6, 2, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 5.0F, -25.0F, 2.0F, 3, 4, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, -6.0F, -23.0F, 2.0F, 1, 1, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, -9.0F, -24.0F, 2.0F, 3, 2, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 5.0F, -17.0F, 2.0F, 2, 5, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 0.0F, -17.0F, 2.0F, 5, 1, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 3.0F, -23.0F, 2.0F, 2, 2, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, -9.0F, -24.0F, -3.0F, 7, 5, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, -9.0F, -24.0F, -2.0F, 1, 4, 4, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 2.0F, -17.0F, 3.0F, 5, 4, 1, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, 2.0F, -18.0F, -4.0F, 5, 5, 2, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 52, 0, -6.0F, -19.0F, -4.0F, 5, 5, 5, 0.0F, false));
            // These two 4x13x4 boxes at x 4 and x -8 belong to body itself, so they never move
            // relative to the torso; only the legs are animated.
            body.field_78804_l.add(new ModelBox(body, 2, 41, 4.0F, -25.0F, -2.0F, 4, 13, 4, 0.0F, false));
            body.field_78804_l.add(new ModelBox(body, 3, 44, -8.0F, -25.0F, -2.0F, 4, 13, 4, 0.0F, false));

            cube_r7_r1 = new ModelRenderer(this);
            cube_r7_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            // Attached as a child, so it renders through body. It is absent from the render
            // method, which prevents it being drawn twice.
            body.func_78792_a(cube_r7_r1);
            // All angles are zero and the pivot is at the origin, so this child adds no rotation
            // or offset of its own.
            setRotationAngle(cube_r7_r1, 0.0F, 0.0F, 0.0F);
            cube_r7_r1.field_78804_l.add(new ModelBox(cube_r7_r1, 5, 42, -4.0F, -25.0F, -2.0F, 8, 13, 4, 0.0F, false));

            leftleg = new ModelRenderer(this);
            // The legs pivot at x 2 and x -2, height 14, and the swing in the animation method
            // rotates each leg about its own pivot.
            leftleg.func_78793_a(2.0F, 14.0F, 0.0F);
            leftleg.field_78804_l.add(new ModelBox(leftleg, 0, 49, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
            leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 0, 0.0F, 3.0F, 0.0F, 3, 3, 3, 0.0F, false));
            leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 0, 0.0F, -1.0F, -3.0F, 3, 3, 3, 0.0F, false));
            leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 0, 2.0F, -2.0F, -2.0F, 1, 1, 4, 0.0F, false));
            leftleg.field_78804_l.add(new ModelBox(leftleg, 52, 0, -2.0F, 0.0F, -3.0F, 1, 3, 3, 0.0F, false));

            rleg = new ModelRenderer(this);
            rleg.func_78793_a(-2.0F, 14.0F, 0.0F);
            rleg.field_78804_l.add(new ModelBox(rleg, 0, 49, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
            rleg.field_78804_l.add(new ModelBox(rleg, 52, 0, -3.0F, 3.0F, -3.0F, 3, 3, 3, 0.0F, false));
            rleg.field_78804_l.add(new ModelBox(rleg, 52, 0, 0.0F, 0.0F, -3.0F, 2, 3, 3, 0.0F, false));
            rleg.field_78804_l.add(new ModelBox(rleg, 52, 0, -3.0F, 5.0F, 0.0F, 3, 3, 3, 0.0F, false));
            rleg.field_78804_l.add(new ModelBox(rleg, 52, 0, -3.0F, 0.0F, 0.0F, 3, 3, 3, 0.0F, false));
        }

        /**
         * Renders only the four root parts, in the order head, body, left leg, right leg. The
         * entity and motion arguments are unused here because the pose is already set on the
         * parts.
         */
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                float headPitch, float scale) {
            head.func_78785_a(scale);
            body.func_78785_a(scale);
            leftleg.func_78785_a(scale);
            rleg.func_78785_a(scale);
        }

        /**
         * Writes all three angles directly, overwriting any earlier values, including values from
         * a previous animation frame.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
            // super runs first, so the leg angles assigned after it replace anything it set on
            // those two parts.
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
            // Both legs use the same cosine with opposite signs, so they move in opposite phase.
            // With a cosine of 1 and limbSwingAmount 0.5, the left leg gets -0.5 and the right leg
            // 0.5; with limbSwingAmount 0, both legs stay straight.
            leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1 * limbSwingAmount;
            rleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1 * limbSwingAmount;

        }
    }
}
