/*
 * Exercises ServerLightHandler through the stub game bus. Each test places players or dropped
 * items at y 64 in a level, posts level tick events and reads which x positions hold a light
 * block. The cases cover movement, discarding, the off hand, rebuilt and solid blocks, client-side
 * levels and distance.
 */
package com.example.lightaura;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import org.junit.jupiter.api.Test;

// The handler's maps are static: each test keeps to x values of its own.
class LightAuraTest {
    /**
     * One bus for the whole class, registered once; JUnit creates a new instance, and so a new
     * server-side level, for each test.
     */
    static final IEventBus GAME_BUS = BusBuilder.builder().build();
    static { GAME_BUS.register(ServerLightHandler.class); }
    Level level = new Level(false);

    /**
     * Adds the player to whatever level the field holds at call time, so players created after
     * level is reassigned go into the new level.
     */
    Player player(int x, Item mainHand) {
        Player player = new Player();
        player.setPos(x, 64, 0);
        player.setItemInHand(MAIN_HAND, new ItemStack(mainHand));
        level.addFreshEntity(player);
        return player;
    }

    ItemEntity dropped(int x, Item item) {
        ItemEntity entity = new ItemEntity(x, 64, 0, new ItemStack(item));
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Posts only the post-tick event, for the level the field holds at that moment.
     */
    void tick() { GAME_BUS.post(new LevelTickEvent.Post(level)); }

    BlockPos at(int x) { return new BlockPos(x, 64, 0); }

    /**
     * Only the light block counts; air or any other block at the position reads as unlit.
     */
    boolean lit(int x) { return level.getBlockState(at(x)).is(Blocks.LIGHT); }

    @Test
    void loadingRegistersClientSetupListener() {
        IEventBus modBus = BusBuilder.builder().build();
        new LightAuraMod(modBus);
        assertDoesNotThrow(() -> modBus.post(new FMLClientSetupEvent()));
    }

    @Test
    void heldTorchLightsFeetFollowsAndGoes() {
        // The second player is discarded rather than moved, so its light at 6 must clear with no
        // holder left.
        Player player = player(0, Items.TORCH), leaving = player(6, Items.TORCH);
        tick();
        assertTrue(lit(0) && lit(6));
        player.setPos(3, 64, 0);
        leaving.discard();
        tick();
        assertTrue(!lit(0) && lit(3) && !lit(6));
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        tick();
        assertFalse(lit(3));
    }

    @Test
    void offHandAloneLights() {
        // The main hand holds stone, so any light must come from the off-hand lantern.
        player(10, Items.STONE).setItemInHand(OFF_HAND, new ItemStack(Items.LANTERN));
        tick();
        assertTrue(lit(10));
    }

    @Test
    void oldPositionBuiltOverKeepsItsBlock() {
        Player player = player(20, Items.TORCH);
        tick();
        // The stone replaces the light left at 20 before the player moves, and the next tick must
        // leave that stone in place.
        level.setBlock(at(20), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(22, 64, 0);
        tick();
        assertTrue(level.getBlockState(at(20)).is(Blocks.STONE) && lit(22));
    }

    @Test
    void noLightInSolidBlockOrOnClient() {
        // Stone goes in first, so the player at 30 stands inside a solid block that must survive
        // the tick.
        level.setBlock(at(30), Blocks.STONE.defaultBlockState(), 3);
        player(30, Items.TORCH);
        tick();
        assertTrue(level.getBlockState(at(30)).is(Blocks.STONE));
        // player(31) and tick both use this client-side level, so the second half checks that no
        // light appears on the client.
        level = new Level(true);
        player(31, Items.TORCH);
        tick();
        assertFalse(lit(31));
    }

    @Test
    void droppedLightShinesUntilItemGoesOrIsNoLongerLight() {
        player(40, Items.STONE);
        // Item boxes start half a block before their x, so these sit 9 to 11 blocks past the
        // player's box edge at 40.5.
        ItemEntity lantern = dropped(50, Items.LANTERN), torch = dropped(51, Items.TORCH), rod = dropped(52, Items.END_ROD);
        tick();
        assertTrue(lit(50) && lit(51) && lit(52));
        lantern.discard();
        torch.setItem(new ItemStack(Items.STONE));
        rod.setPos(53, 64, 0);
        // A tick for a separate empty level comes in between; the next tick of the test level must
        // still clear 50, 51 and 52.
        GAME_BUS.post(new LevelTickEvent.Post(new Level(false)));
        tick();
        assertFalse(lit(50) || lit(51) || lit(52));
    }

    @Test
    void noLightForNonLightOrFarItems() {
        player(70, Items.STONE);
        dropped(71, Items.STONE);
        // Glowstone is one of the stub's light items, so only its 33-block gap from the player's
        // box edge at 70.5 separates it from the lit cases.
        dropped(104, Items.GLOWSTONE);
        tick();
        assertFalse(lit(71) || lit(104));
    }
}
