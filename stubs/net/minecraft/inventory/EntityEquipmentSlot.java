// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot (stubs/).
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND
}
