// Stand-in for Minecraft 1.12.2's Items (stubs/: the vanilla items the mod names).
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	/** LEATHER */
	public static final Item field_151116_aA = new Item().setRegistryName("minecraft:leather");
	/** ROTTEN_FLESH */
	public static final Item field_151078_bh = new Item().setRegistryName("minecraft:rotten_flesh");
}
