// Stand-in for Minecraft 1.12.2's ModelRenderer (stubs/): a model part; rendering it counts its boxes and its
// children's on the model.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	/** cubeList */
	public List<ModelBox> field_78804_l = new ArrayList<>();
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f, field_78796_g, field_78808_h;
	/** rotationPointX, rotationPointY, rotationPointZ */
	public float field_78800_c, field_78797_d, field_78798_e;
	private final ModelBase model;
	private final List<ModelRenderer> children = new ArrayList<>();

	public ModelRenderer(ModelBase model) {
		this.model = model;
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z) {
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child) {
		children.add(child);
	}

	/** render */
	public void func_78785_a(float scale) {
		model.boxesDrawn += field_78804_l.size();
		for (ModelRenderer child : children)
			child.func_78785_a(scale);
	}
}
