// Stand-in for Minecraft 1.12.2's EntityAIBase (stubs/: a task gets one update a tick; by default it does nothing).
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
	public void update() {
	}
}
