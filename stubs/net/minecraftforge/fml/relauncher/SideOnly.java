// Stand-in for Forge 1.12.2's SideOnly (stubs/: the stand-in runs as a client, so every side's code is there).
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
