/*
 * Drives the mod by hand through a scripted scene, then prints which x positions from 0 to 4 at y
 * 0, z 0 hold a light block after each level tick. The mod bus is local to main; the game bus and
 * the server-side level are static so that tick can post to them.
 */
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

/** Does the host's part: builds the buses, loads the mod, ticks a level, prints what is lit. */
public class LightAuraExample {
    static IEventBus gameBus = BusBuilder.builder().build();
    static Level level = new Level(false);

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new LightAuraMod(modBus);
        // Passing a class registers its static listeners, so they are on the game bus before the
        // first tick posts to it.
        gameBus.register(ServerLightHandler.class);
        modBus.post(new FMLClientSetupEvent());
        Player player = new Player();
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.TORCH));
        ItemEntity lantern = new ItemEntity(4, 0, 0, new ItemStack(Items.LANTERN));
        level.addFreshEntity(player);
        level.addFreshEntity(lantern);
        tick("torch held at x 0, lantern lying at x 4");
        // Only the entity's coordinates change here; the level reacts only when the next tick
        // posts an event.
        player.setPos(2, 0, 0);
        lantern.discard();
        tick("player moved to x 2, lantern gone");
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        tick("torch put away");
    }

    static void tick(String when) {
        gameBus.post(new LevelTickEvent.Post(level));
        String lit = "";
        for (int x = 0; x < 5; x++) {
            // Appends each lit x with a leading space, so lights at 0 and 4 end the line with "x:
            // 0 4", and no lights end it with "x:".
            lit += level.getBlockState(new BlockPos(x, 0, 0)).is(Blocks.LIGHT) ? " " + x : "";
        }
        System.out.println(when + "; lit at y 0, z 0, x:" + lit);
    }
}
