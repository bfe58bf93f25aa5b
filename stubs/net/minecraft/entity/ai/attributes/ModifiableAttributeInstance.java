// Stand-in for Minecraft 1.12.2's ModifiableAttributeInstance (stubs/: a base value, no modifiers).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
	private double baseValue;

	public ModifiableAttributeInstance(RangedAttribute attribute) {
		baseValue = attribute.defaultValue;
	}

	/** setBaseValue */
	public void func_111128_a(double value) {
		baseValue = value;
	}

	/** getAttributeValue */
	public double func_111126_e() {
		return baseValue;
	}
}
