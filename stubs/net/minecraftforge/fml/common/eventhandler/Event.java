// Stand-in for Forge 1.12.2's Event (stubs/).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class Event {
	/** The type argument a handler's parameter must name, for generic events; null for the others. */
	public Type getGenericType() {
		return null;
	}
}
