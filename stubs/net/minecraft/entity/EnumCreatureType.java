// Stand-in for Minecraft 1.12.2's EnumCreatureType (stubs/).
package net.minecraft.entity;

public enum EnumCreatureType {
	MONSTER
}
