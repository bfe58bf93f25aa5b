// Stand-in for Minecraft 1.12.2's EntityAITasks (stubs/: each tick, every task in priority order).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EntityAITasks {
	private final Map<Integer, List<EntityAIBase>> tasks = new TreeMap<>();

	/** addTask */
	public void func_75776_a(int priority, EntityAIBase task) {
		tasks.computeIfAbsent(priority, p -> new ArrayList<>()).add(task);
	}

	public void update() {
		for (List<EntityAIBase> samePriority : tasks.values())
			for (EntityAIBase task : samePriority)
				task.update();
	}
}
