package net.neoforged.fml.common;

/** Stand-in for NeoForge's loader annotation that names the mod class. */
public @interface Mod {
    String value();
}
