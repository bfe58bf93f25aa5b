// Stand-in for Forge 1.12.2's mod loader (stubs/): it loads the @Mod classes found in its own code source, in
// Forge's order: construction (@Mod.Instance, @SidedProxy with the client side), pre-init with the annotation scan,
// the registry events for blocks, items, entities and sounds with @GameRegistry.ObjectHolder injection, the model
// registry, init, post-init and server starting. The mods are loaded once for the whole run.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Loader {
	/** The id of the mod being loaded: registry names without a domain take it. */
	public static String activeModId = "minecraft";
	public static final List<Object> MODS = new ArrayList<>();
	private static boolean loaded;

	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		List<Class<?>> classes = scan(Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		ASMDataTable table = new ASMDataTable();
		for (Class<?> type : classes)
			for (Annotation annotation : type.getDeclaredAnnotations())
				table.addASMData(annotation.annotationType().getName(), type.getName());
		for (ASMDataTable.ASMData data : table.getAll(Mod.class.getName()))
			construct(Class.forName(data.getClassName()));
		dispatch(new FMLPreInitializationEvent(table));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, block -> Block.REGISTRY.register(block.getRegistryName(), block)));
		// Unlike Forge, holders are injected only for blocks and items, only into static fields
		// whose type is exactly Block or Item, and a name that is not registered writes null where
		// Forge leaves the field as it was.
		injectHolders(classes, Block.class, Block.REGISTRY);
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, Item::register));
		injectHolders(classes, Item.class, Item.REGISTRY);
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(EntityEntry.class, entry -> EntityEntry.REGISTRY.register(entry.getRegistryName(), entry)));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, sound -> SoundEvent.field_187505_a.register(sound.getRegistryName(), sound)));
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		dispatch(new FMLInitializationEvent());
		dispatch(new FMLPostInitializationEvent());
		// Forge posts this when a server starts, not as the last step of loading as here.
		dispatch(new FMLServerStartingEvent());
	}

	private static List<Class<?>> scan(Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList())) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
			}
		}
		return classes;
	}

	private static void construct(Class<?> modClass) throws Exception {
		activeModId = modClass.getAnnotation(Mod.class).modid();
		Object mod = modClass.getConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			Object owner = Modifier.isStatic(field.getModifiers()) ? null : mod;
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(owner, mod);
			else if (proxy != null)
				field.set(owner, Class.forName(proxy.clientSide()).getConstructor().newInstance());
		}
		MODS.add(mod);
	}

	private static void dispatch(Object event) throws Exception {
		for (Object mod : MODS) {
			activeModId = mod.getClass().getAnnotation(Mod.class).modid();
			for (Method method : mod.getClass().getMethods())
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(mod, event);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(event.getClass().getSimpleName() + " failed in " + mod.getClass().getName(), e.getCause());
					}
		}
	}

	/** Fills each static @ObjectHolder("domain:name") field of the type with the registered object of that name. */
	private static <T> void injectHolders(List<Class<?>> classes, Class<T> type, RegistryNamespaced<ResourceLocation, T> registry)
			throws Exception {
		for (Class<?> owner : classes)
			for (Field field : owner.getDeclaredFields()) {
				GameRegistry.ObjectHolder holder = field.getAnnotation(GameRegistry.ObjectHolder.class);
				if (holder != null && field.getType() == type && Modifier.isStatic(field.getModifiers()))
					setStaticFinal(field, registry.func_82594_a(new ResourceLocation(holder.value())));
			}
	}

	/** A static final field, as Forge sets it: through sun.misc.Unsafe, which reflection alone cannot do. */
	private static void setStaticFinal(Field field, Object value) throws Exception {
		Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Class<?> unsafeClass = unsafe.getClass();
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}
}
