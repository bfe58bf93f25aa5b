// Stand-in for Forge 1.12.2's EventBus (stubs/): posts an event to the registered objects' @SubscribeEvent methods
// whose parameter takes it, and, for a generic event, whose type argument matches.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> targets = new ArrayList<>();

	public void register(Object target) {
		if (!targets.contains(target))
			targets.add(target);
	}

	public void post(Event event) {
		for (Object target : new ArrayList<>(targets))
			for (Method method : target.getClass().getMethods()) {
				if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
						|| !method.getParameterTypes()[0].isInstance(event))
					continue;
				Type parameter = method.getGenericParameterTypes()[0];
				if (event.getGenericType() != null && (!(parameter instanceof ParameterizedType)
						|| !((ParameterizedType) parameter).getActualTypeArguments()[0].equals(event.getGenericType())))
					continue;
				try {
					method.invoke(target, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("event handler " + method + " failed", e.getCause() != null ? e.getCause() : e);
				}
			}
	}
}
