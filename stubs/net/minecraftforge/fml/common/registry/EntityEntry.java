// Stand-in for Forge 1.12.2's EntityEntry (stubs/): an entity class with its name, numeric id and egg.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
	public static final RegistryNamespaced<ResourceLocation, EntityEntry> REGISTRY = new RegistryNamespaced<>();
	private final Class<? extends Entity> entityClass;
	private final String name;
	public final int id;
	public final boolean hasEgg;

	EntityEntry(Class<? extends Entity> entityClass, String name, int id, boolean hasEgg) {
		this.entityClass = entityClass;
		this.name = name;
		this.id = id;
		this.hasEgg = hasEgg;
	}

	public static EntityEntry ofClass(Class<?> entityClass) {
		for (EntityEntry entry : REGISTRY)
			if (entry.entityClass == entityClass)
				return entry;
		return null;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}

	public String getName() {
		return name;
	}

	/** A new entity of the class, made through its (World) constructor. */
	public Entity newInstance(World world) throws ReflectiveOperationException {
		return entityClass.getConstructor(World.class).newInstance(world);
	}
}
