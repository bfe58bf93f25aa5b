// Stand-in for Minecraft 1.12.2's Block (stubs/: a plain replacement, not the game's code).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	public static final RegistryNamespaced<ResourceLocation, Block> REGISTRY = new RegistryNamespaced<>();
	public static final Block AIR = vanilla("air", Material.AIR);
	public static final Block STONE = vanilla("stone", Material.ROCK);
	private final IBlockState defaultState = () -> this;
	private final Material material;
	private String unlocalizedName;
	private SoundType soundType;
	private float hardness, resistance, lightValue;
	private int lightOpacity;
	private CreativeTabs tab;

	public Block(Material material) {
		this.material = material;
	}

	private static Block vanilla(String name, Material material) {
		Block block = new Block(material).setRegistryName("minecraft:" + name);
		REGISTRY.register(block.getRegistryName(), block);
		return block;
	}

	/** getDefaultState */
	public final IBlockState func_176223_P() {
		return defaultState;
	}

	/** Called by the world once the block has been set at pos. */
	public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	/** setSoundType */
	public Block func_149672_a(SoundType sound) {
		soundType = sound;
		return this;
	}

	/** setHardness */
	public Block func_149711_c(float hardness) {
		// This only stores the value, while the game's setHardness also raises resistance to at
		// least five times the hardness.
		this.hardness = hardness;
		return this;
	}

	/** setResistance */
	public Block func_149752_b(float resistance) {
		// This stores the value as given, while the game's setResistance stores three times the
		// argument.
		this.resistance = resistance;
		return this;
	}

	/** setLightLevel */
	public Block func_149715_a(float value) {
		lightValue = value;
		return this;
	}

	/** setLightOpacity */
	public Block func_149713_g(int opacity) {
		lightOpacity = opacity;
		return this;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}
}
