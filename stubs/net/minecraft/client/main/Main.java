// The console (stubs/): it plays the game's part for the stand-in of Minecraft 1.12.2 and Forge. It starts a world
// with one player at 0 64 0, loads the mods through the stand-in's Loader, prints what they registered, then reads
// commands from standard input, one a line, until "quit" or the end of input, and prints what each did.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;

/**
 * Minecraft's client Main reads launch options and opens the game window; this one ignores its
 * arguments and runs a text loop instead. After each command's own output it prints any sounds and
 * explosions the world recorded while that command ran. A failing command prints a single error
 * line and the loop goes on.
 */
public class Main {
	private final World world = new World();
	private final EntityPlayerMP player = new EntityPlayerMP(world);

	public static void main(String[] args) throws Exception {
		Main console = new Main();
		Loader.load();
		console.printRegistered();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			if (line.trim().isEmpty())
				continue;
			System.out.println("> " + line.trim());
			String[] command = line.trim().split("\\s+");
			int sounds = console.world.sounds.size(), explosions = console.world.explosions.size();
			try {
				console.run(command);
			} catch (ArrayIndexOutOfBoundsException e) {
				System.out.println("error: missing argument for " + command[0]);
			} catch (NumberFormatException e) {
				System.out.println("error: not a number: " + e.getMessage());
			} catch (RuntimeException | ReflectiveOperationException | java.io.IOException e) {
				System.out.println("error: " + e.getMessage());
			}
			for (String sound : console.world.sounds.subList(sounds, console.world.sounds.size()))
				System.out.println("sound: " + sound);
			for (Explosion explosion : console.world.explosions.subList(explosions, console.world.explosions.size()))
				System.out.println("explosion: " + describe(explosion));
		}
	}

	private Main() {
		player.func_70012_b(0, 64, 0, 0, 0);
		world.func_72838_d(player);
	}

	private void printRegistered() {
		List<String> blocks = new ArrayList<>(), items = new ArrayList<>(), sounds = new ArrayList<>();
		for (ResourceLocation name : Block.REGISTRY.getKeys())
			if (!name.getResourceDomain().equals("minecraft"))
				blocks.add(name.toString());
		for (ResourceLocation name : Item.REGISTRY.getKeys())
			items.add(name.toString());
		for (ResourceLocation name : SoundEvent.field_187505_a.getKeys())
			sounds.add(name.toString());
		System.out.println("blocks: " + String.join(", ", blocks));
		System.out.println("items: " + String.join(", ", items));
		for (EntityEntry entry : EntityEntry.REGISTRY)
			System.out.println("entity: " + entry.getRegistryName() + " id " + entry.id + (entry.hasEgg ? " with egg" : " no egg"));
		System.out.println("sounds: " + String.join(", ", sounds));
		for (ResourceLocation biome : Biome.field_185377_q.getKeys())
			System.out.println("spawns in " + biome + ": " + spawns(Biome.field_185377_q.func_82594_a(biome)));
		for (Class<? extends Entity> type : RenderingRegistry.FACTORIES.keySet())
			System.out.println("renderer: " + name(type));
		for (Map.Entry<Item, ModelResourceLocation> model : ModelLoader.MODELS.entrySet())
			System.out.println("item model: " + model.getKey().getRegistryName() + " -> " + model.getValue()
					+ (ModelLoader.FOUND.get(model.getValue()) ? "" : " (missing)"));
		System.out.println("OBJ domains: " + String.join(", ", OBJLoader.INSTANCE.domains));
		System.out.println("player #" + player.entityId + " at " + position(player) + ", health " + player.func_110143_aJ());
	}

	private void run(String[] args) throws ReflectiveOperationException, java.io.IOException {
		switch (args[0]) {
			case "summon" : {
				EntityEntry entry = EntityEntry.REGISTRY.func_82594_a(new ResourceLocation(args[1]));
				if (entry == null)
					throw new IllegalArgumentException("unknown entity " + args[1]);
				Entity entity = entry.newInstance(world);
				entity.func_70012_b(number(args[2]), number(args[3]), number(args[4]), 0, 0);
				world.func_72838_d(entity);
				System.out.println("summoned " + args[1] + " as #" + entity.entityId + " at " + position(entity));
				break;
			}
			case "tp" :
				player.func_70012_b(number(args[1]), number(args[2]), number(args[3]), 0, 0);
				System.out.println("player at " + position(player));
				break;
			case "setblock" : {
				Block block = Block.REGISTRY.func_82594_a(new ResourceLocation(args[4]));
				if (block == null)
					throw new IllegalArgumentException("unknown block " + args[4]);
				BlockPos pos = new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
				world.func_175656_a(pos, block.func_176223_P());
				BlockPos rest = pos;
				while (block != Block.AIR && world.func_180495_p(rest).func_177230_c() != block && rest.func_177956_o() > 0)
					rest = rest.func_177977_b();
				System.out.println(args[4] + " set at " + pos + ", rests at " + rest);
				break;
			}
			case "tick" : {
				int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
				for (int i = 0; i < ticks; i++)
					world.tick();
				System.out.println(ticks + " tick(s)");
				break;
			}
			case "hurt" : {
				Entity entity = entity(args[1]);
				boolean taken = entity.func_70097_a(source(args.length > 3 ? args[3] : "player"), (float) number(args[2]));
				System.out.println("#" + entity.entityId + (taken ? " took the hit" : " took nothing")
						+ (entity instanceof EntityLivingBase ? ", health " + ((EntityLivingBase) entity).func_110143_aJ() : "")
						+ (entity.field_70128_L ? ", dead" : ""));
				break;
			}
			case "list" :
				for (Entity entity : world.getEntities())
					System.out.println(describe(entity));
				for (Map.Entry<BlockPos, IBlockState> block : world.getBlocks().entrySet())
					System.out.println("block " + block.getValue().func_177230_c().getRegistryName() + " at " + block.getKey());
				for (Explosion explosion : world.explosions)
					System.out.println("explosion " + describe(explosion));
				break;
			case "render" : {
				Entity entity = entity(args[1]);
				IRenderFactory factory = RenderingRegistry.FACTORIES.get(entity.getClass());
				if (factory == null)
					throw new IllegalArgumentException("no renderer for #" + entity.entityId);
				RenderLiving render = factory.createRenderFor(new RenderManager());
				render.func_76986_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0, 1);
				System.out.println("#" + entity.entityId + " texture " + render.texture + " " + render.textureImage.getWidth() + "x"
						+ render.textureImage.getHeight() + ", " + render.boxesDrawn + " boxes drawn");
				break;
			}
			case "spawns" : {
				Biome biome = Biome.field_185377_q.func_82594_a(new ResourceLocation(args[1]));
				if (biome == null)
					throw new IllegalArgumentException("unknown biome " + args[1]);
				System.out.println(spawns(biome));
				break;
			}
			default :
				throw new IllegalArgumentException("unknown command " + args[0]
						+ " (summon, tp, setblock, tick, hurt, list, render, spawns, quit)");
		}
	}

	private DamageSource source(String name) {
		switch (name) {
			case "player" :
				return DamageSource.func_76365_a(player);
			case "arrow" :
				return DamageSource.func_76353_a(new EntityArrow(world, player), player);
			case "potion" :
				return DamageSource.func_76354_b(new EntityPotion(world, player), player);
			case "fire" :
				return DamageSource.field_76372_a;
			case "fall" :
				return DamageSource.field_76379_h;
			case "cactus" :
				return DamageSource.field_76367_g;
			case "drown" :
				return DamageSource.field_76369_e;
			case "lightning" :
				return DamageSource.field_180137_b;
			case "generic" :
				return DamageSource.field_76377_j;
			default :
				throw new IllegalArgumentException("unknown source " + name);
		}
	}

	private Entity entity(String number) {
		Entity entity = world.getEntity(Integer.parseInt(number.replace("#", "")));
		if (entity == null)
			throw new IllegalArgumentException("no entity #" + number);
		return entity;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	private static String name(Class<?> type) {
		if (EntityPlayer.class.isAssignableFrom(type))
			return "player";
		EntityEntry entry = EntityEntry.ofClass(type);
		return entry == null ? type.getSimpleName() : entry.getRegistryName().toString();
	}

	private static String position(Entity entity) {
		return entity.field_70165_t + " " + entity.field_70163_u + " " + entity.field_70161_v;
	}

	private static String spawns(Biome biome) {
		List<String> entries = new ArrayList<>();
		for (Biome.SpawnListEntry entry : biome.getSpawnableList(EnumCreatureType.MONSTER))
			entries.add(name(entry.entityClass) + " weight " + entry.itemWeight + " group " + entry.minGroupCount + "-" + entry.maxGroupCount);
		return entries.isEmpty() ? "none" : String.join(", ", entries);
	}

	private static String describe(Explosion explosion) {
		return "at " + explosion.x + " " + explosion.y + " " + explosion.z + " strength " + explosion.size + " by "
				+ (explosion.exploder == null ? "nothing" : "#" + explosion.exploder.entityId)
				+ (explosion.damagesTerrain ? ", breaking blocks" : ", breaking no blocks");
	}

	private static String describe(Entity entity) {
		if (entity instanceof EntityItem)
			return "#" + entity.entityId + " item " + ((EntityItem) entity).func_92059_d() + " at " + position(entity);
		StringBuilder text = new StringBuilder("#" + entity.entityId + " " + name(entity.getClass()) + " at " + position(entity));
		if (entity instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) entity;
			text.append(", health ").append(living.func_110143_aJ()).append("/").append(living.func_110138_aP());
			text.append(", speed ").append(attribute(living, SharedMonsterAttributes.field_111263_d));
			text.append(", attack ").append(attribute(living, SharedMonsterAttributes.field_111264_e));
			text.append(", armour ").append(attribute(living, SharedMonsterAttributes.field_188791_g));
			text.append(", holding ").append(living.func_184614_ca() == null ? "nothing" : living.func_184614_ca());
			text.append(", effects ").append(living.func_70651_bq());
		}
		if (entity instanceof EntityLiving) {
			EntityLivingBase target = ((EntityLiving) entity).func_70638_az();
			text.append(", target ").append(target == null ? "none" : "#" + target.entityId);
		}
		return text.toString();
	}

	private static String attribute(EntityLivingBase living, RangedAttribute attribute) {
		ModifiableAttributeInstance instance = living.func_110148_a(attribute);
		return instance == null ? "-" : String.valueOf(instance.func_111126_e());
	}
}
