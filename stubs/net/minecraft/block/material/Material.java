// Stand-in for Minecraft 1.12.2's Material (stubs/: names only).
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material();
	public static final Material ROCK = new Material();
	/** GRASS */
	public static final Material field_151577_b = new Material();
}
