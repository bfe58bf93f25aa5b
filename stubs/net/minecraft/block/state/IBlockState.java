// Stand-in for Minecraft 1.12.2's IBlockState (stubs/: a state is just its block here).
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
	/** getBlock */
	Block func_177230_c();
}
