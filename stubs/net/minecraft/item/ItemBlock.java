// Stand-in for Minecraft 1.12.2's ItemBlock (stubs/: a plain replacement, not the game's code).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
	private final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
