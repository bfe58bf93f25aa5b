// Stand-in for Forge 1.12.2's IForgeRegistry (stubs/: a plain replacement, not Forge's code).
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
	void register(V value);

	@SuppressWarnings("unchecked")
	default void registerAll(V... values) {
		for (V value : values)
			register(value);
	}
}
