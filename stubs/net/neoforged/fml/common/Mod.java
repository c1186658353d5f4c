package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Stand-in for NeoForge's loader annotation that names the mod class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
