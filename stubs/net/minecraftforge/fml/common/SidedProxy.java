// Stand-in for Forge 1.12.2's @SidedProxy (stubs/: the Loader runs as a client and fills the field with the client
// side's class; serverSide names the class a dedicated server would use).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
	String clientSide();

	String serverSide() default "";
}
