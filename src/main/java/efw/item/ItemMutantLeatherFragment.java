/*
 * Defines an inventory item that stacks to 64 and sits in a creative tab. initElements adds a
 * supplier that builds ItemCustom to the shared element lists. The registered item is injected
 * into the static block holder by its registry name, and registerModels binds an inventory model
 * to that holder, so the holder must be filled first.
 */
package efw.item;

import efw.ElementsEfwMod;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsEfwMod.ModElement.Tag
public class ItemMutantLeatherFragment extends ElementsEfwMod.ModElement {
	@GameRegistry.ObjectHolder("efw:mutant_leather_fragment")
	public static final Item block = null;

	public ItemMutantLeatherFragment(ElementsEfwMod instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// The supplier delays building the item until the element lists are processed.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("efw:mutant_leather_fragment", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 64;
			func_77655_b("mutant_leather_fragment");
			// Without a domain, this resolves under the active mod, so it must become
			// efw:mutant_leather_fragment for the holder above to be filled.
			setRegistryName("mutant_leather_fragment");
			func_77637_a(CreativeTabs.field_78035_l);
		}
	}
}
