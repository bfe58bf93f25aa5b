/*
 * Shared registry for the mod's elements and the objects they contribute. preInit scans for
 * classes tagged with ModElement.Tag, builds each one with this instance and sorts them by sortid.
 * It then lets each element append suppliers to the blocks, items and entities lists, which EfwMod
 * drains in its registry handlers. Sounds sit in a static map filled by the constructor and are
 * registered under their own keys.
 */
package efw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ElementsEfwMod {
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Suppliers rather than objects, so each Block, Item or EntityEntry is only constructed when
	 * EfwMod handles the matching registry event.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityEntry>> entities = new ArrayList<>();
	/**
	 * Static, so every instance shares one map. Building a second instance puts the same seven
	 * keys again, which replaces the values instead of adding entries.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public ElementsEfwMod() {
		sounds.put(new ResourceLocation("efw", "monster_grunt"), new SoundEvent(new ResourceLocation("efw", "monster_grunt")));
		sounds.put(new ResourceLocation("efw", "monster_short"), new SoundEvent(new ResourceLocation("efw", "monster_short")));
		sounds.put(new ResourceLocation("efw", "zombie_ambient"), new SoundEvent(new ResourceLocation("efw", "zombie_ambient")));
		sounds.put(new ResourceLocation("efw", "zombie_hurt"), new SoundEvent(new ResourceLocation("efw", "zombie_hurt")));
		sounds.put(new ResourceLocation("efw", "zombie_death"), new SoundEvent(new ResourceLocation("efw", "zombie_death")));
		sounds.put(new ResourceLocation("efw", "mutantarmor"), new SoundEvent(new ResourceLocation("efw", "mutantarmor")));
		sounds.put(new ResourceLocation("efw", "runner"), new SoundEvent(new ResourceLocation("efw", "runner")));
	}

	public void preInit(FMLPreInitializationEvent event) {
		try {
			// One try wraps the whole loop, so the first class that fails to load or construct
			// stops the scan. The elements found before it are still sorted and initialised below.
			for (ASMDataTable.ASMData asmData : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
				Class<?> clazz = Class.forName(asmData.getClassName());
				// Only direct subclasses qualify, and each one needs a public constructor that
				// takes exactly an ElementsEfwMod; a tagged class extending another subclass is
				// skipped.
				if (clazz.getSuperclass() == ElementsEfwMod.ModElement.class)
					elements.add((ElementsEfwMod.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sorting before initElements fixes the order in which suppliers are appended:
		// ItemMutantLeather, with sortid 2, adds its item before ProcedureSpawnGemLeather, with
		// sortid 3.
		Collections.sort(elements);
		elements.forEach(ElementsEfwMod.ModElement::initElements);
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Each SoundEvent gets its map key as its registry name, so the key and the sound's
		// location stay identical.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	public static class ModElement implements Comparable<ModElement> {
		/**
		 * Runtime retention keeps the annotation visible in the ASM data that preInit queries by
		 * this type's name.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ElementsEfwMod elements;
		/**
		 * Ordering key for the sort in preInit; lower values initialise first. Equal values keep
		 * their discovery order, because Collections.sort is stable.
		 */
		protected final int sortid;

		public ModElement(ElementsEfwMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Hook where a subclass appends its suppliers to the shared lists. It is called once per
		 * element, after sorting.
		 */
		public void initElements() {
		}

		public void init(FMLInitializationEvent event) {
		}

		public void preInit(FMLPreInitializationEvent event) {
		}

		@SideOnly(Side.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// The sign of the difference gives the order: 2 against 33 yields -31, so the item
			// element sorts ahead of the tick procedure.
			return this.sortid - other.sortid;
		}
	}
}
