// Stand-in for Forge 1.12.2's EntityEntryBuilder (stubs/).
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityEntryBuilder<E extends Entity> {
	private Class<? extends E> entityClass;
	private ResourceLocation id;
	private int numericId;
	private String name;
	private boolean egg;

	public static <E extends Entity> EntityEntryBuilder<E> create() {
		return new EntityEntryBuilder<>();
	}

	@SuppressWarnings("unchecked")
	public <T extends E> EntityEntryBuilder<T> entity(Class<T> entityClass) {
		this.entityClass = entityClass;
		return (EntityEntryBuilder<T>) this;
	}

	public EntityEntryBuilder<E> id(ResourceLocation id, int numericId) {
		this.id = id;
		this.numericId = numericId;
		return this;
	}

	public EntityEntryBuilder<E> name(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Ignores its arguments; Forge records them for entity tracking.
	 */
	public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
		return this;
	}

	/**
	 * Drops both colors, which Forge keeps for the egg.
	 */
	public EntityEntryBuilder<E> egg(int primaryColor, int secondaryColor) {
		egg = true;
		return this;
	}

	public EntityEntry build() {
		return new EntityEntry(entityClass, name, numericId, egg).setRegistryName(id);
	}
}
