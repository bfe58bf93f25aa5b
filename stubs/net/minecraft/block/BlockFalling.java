// Stand-in for Minecraft 1.12.2's BlockFalling (stubs/): set above air, the block falls at once to rest on the
// first non-air block below, or at y 0.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFalling extends Block {
	public BlockFalling(Material material) {
		super(material);
	}

	@Override
	public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
		BlockPos rest = pos;
		while (rest.func_177956_o() > 0 && world.func_180495_p(rest.func_177977_b()).func_177230_c() == Block.AIR)
			rest = rest.func_177977_b();
		if (!rest.equals(pos)) {
			world.func_175656_a(pos, Block.AIR.func_176223_P());
			world.func_175656_a(rest, state);
		}
	}
}
