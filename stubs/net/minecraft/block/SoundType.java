// Stand-in for Minecraft 1.12.2's SoundType (stubs/: names only).
package net.minecraft.block;

public class SoundType {
	/** SAND */
	public static final SoundType field_185855_h = new SoundType();
}
