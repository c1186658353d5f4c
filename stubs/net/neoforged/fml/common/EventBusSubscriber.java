package net.neoforged.fml.common;

/** Stand-in for NeoForge's loader annotation putting a class's listeners on a bus. */
public @interface EventBusSubscriber {
    String modid();

    Bus bus();

    enum Bus { GAME }
}
