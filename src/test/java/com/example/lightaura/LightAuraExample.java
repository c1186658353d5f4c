package com.example.lightaura;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** Does the loader's and the server's part: builds the buses, loads the mod, ticks a level, prints what is lit. */
public class LightAuraExample {
    static IEventBus gameBus = BusBuilder.builder().build();
    static Level level = new Level(false);

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new LightAuraMod(modBus);
        gameBus.register(ServerLightHandler.class);
        modBus.post(new FMLClientSetupEvent());
        Player player = new Player();
        player.setPos(0.5, 64, 0.5);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.TORCH));
        ItemEntity lantern = new ItemEntity(4.5, 64, 0.5, new ItemStack(Items.LANTERN));
        level.addFreshEntity(player);
        level.addFreshEntity(lantern);
        tick("torch held, lantern lying", 0, 4);
        player.setPos(2.5, 64, 0.5);
        lantern.discard();
        tick("player moved, lantern gone", 0, 2, 4);
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        tick("torch put away", 2);
    }

    // Posts a tick, then prints whether each x at y 64, z 0 is lit.
    static void tick(String when, int... xs) {
        gameBus.post(new LevelTickEvent.Post(level));
        for (int x : xs) {
            BlockPos pos = new BlockPos(x, 64, 0);
            System.out.println(when + ": " + pos + (level.getBlockState(pos).is(Blocks.LIGHT) ? " lit" : " unlit"));
        }
    }
}
