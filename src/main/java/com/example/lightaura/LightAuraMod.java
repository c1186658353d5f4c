/*
 * Declares the mod entry point for the "lightaura" id; the constructor receives the mod event bus
 * and registers an empty client-setup listener on it.
 */
package com.example.lightaura;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@Mod("lightaura")
public class LightAuraMod {
    public static final String MOD_ID = "lightaura";

    public LightAuraMod(IEventBus modEventBus) {
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
    }
}
