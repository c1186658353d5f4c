package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Stand-in for NeoForge's loader annotation that says on which bus a class's listeners go. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Bus bus();

    enum Bus { GAME, MOD }
}
