/*
 * Registers a falling block named dried_sand, an ItemBlock for it and, on the client, its
 * inventory model. The item supplier and registerModels both read the injected block field, so
 * they depend on the block having been registered first.
 */
package efw.block;

import efw.ElementsEfwMod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class BlockDriedSand extends ElementsEfwMod.ModElement {
	/**
	 * Starts null and is filled by the GameRegistry.ObjectHolder injection of efw:dried_sand, so
	 * any read before registration sees null.
	 */
	@GameRegistry.ObjectHolder("efw:dried_sand")
	public static final Block block = null;

	public BlockDriedSand(ElementsEfwMod instance) {
		super(instance, 78);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("dried_sand"));
		// The lambda reads block only when the supplier is invoked, not here, and the ItemBlock
		// takes the same registry name as the block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the block's item to the efw:dried_sand model with the inventory
		// variant.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("efw:dried_sand", "inventory"));
	}

	public static class BlockCustom extends BlockFalling {
		public BlockCustom() {
			super(Material.field_151577_b);
			func_149663_c("dried_sand");
			func_149672_a(SoundType.field_185855_h);
			func_149711_c(0.5f);
			func_149752_b(4f);
			func_149715_a(0f);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
		}
	}
}
