// Stand-in for Minecraft 1.12.2's EntityItem (stubs/: an item lying on the ground).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private final ItemStack item;
	private int pickupDelay;

	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		super(world);
		func_70105_a(0.25F, 0.25F);
		func_70012_b(x, y, z, 0, 0);
		this.item = item;
	}

	/** setPickupDelay */
	public void func_174867_a(int ticks) {
		pickupDelay = ticks;
	}

	/** getItem */
	public ItemStack func_92059_d() {
		return item;
	}
}
