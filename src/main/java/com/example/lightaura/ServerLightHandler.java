/*
 * Places light blocks on the server for players holding light-giving items and for such items
 * lying on the ground. After each server level tick it first clears the lights of players no
 * longer in the level that holds them. Then, for every player in the level, it lights the player's
 * block and every matching dropped item within 32 blocks. Finally it removes item lights whose
 * entity died, moved or changed stack. Static maps shared by all levels hold the records.
 */
package com.example.lightaura;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = LightAuraMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME)
public class ServerLightHandler {

    /**
     * Position to the level last placed there by either kind of light; a position is set again
     * only when a higher level arrives, and entries from every level share this one map.
     */
    private static final ConcurrentMap<BlockPos, Integer> lightBlocks = new ConcurrentHashMap<>();
    /**
     * Item-light position to the entity last seen there; when two light items share a block, the
     * later one in the tick replaces the earlier.
     */
    private static final ConcurrentMap<BlockPos, ItemEntity> droppedItemLights = new ConcurrentHashMap<>();
    /**
     * Item to light level; any item missing from this table counts as 0 and gives no light.
     */
    private static final Map<Item, Integer> lightItems = new HashMap<>();
    private static final int PLAYER_LIGHT_RADIUS = 5;
    private static final int DROPPED_ITEM_LIGHT_RADIUS = 32;
    /**
     * Position of each player's current light, read to clear it when the player moves or stops
     * holding a light item.
     */
    private static final Map<Player, BlockPos> playerLightPositions = new HashMap<>();
    /** Level that holds each player's light. */
    private static final Map<Player, Level> playerLightLevels = new HashMap<>();

    static {
        // Initialize light levels
        lightItems.put(Items.TORCH, 16);
        lightItems.put(Items.SOUL_TORCH, 12);
        lightItems.put(Items.LANTERN, 18);
        lightItems.put(Items.SOUL_LANTERN, 12);
        lightItems.put(Items.GLOWSTONE, 18);
        lightItems.put(Items.SEA_LANTERN, 18);
        lightItems.put(Items.JACK_O_LANTERN, 18);
        lightItems.put(Items.LAVA_BUCKET, 18);
        lightItems.put(Items.GLOW_BERRIES, 10);
        lightItems.put(Items.END_ROD, 16);
    }

    @SubscribeEvent
    public static void onWorldTick(LevelTickEvent.Post event) {
        Level world = event.getLevel();
        // Client levels are skipped so blocks are only ever set on the server.
        if (world.isClientSide()) return;

        // A player that logged out, respawned or changed level loses the light it left behind.
        new HashMap<>(playerLightLevels).forEach((player, placedIn) -> {
            // Iterating over a copy lets removePlayerLight delete from playerLightLevels without a
            // ConcurrentModificationException.
            if (!placedIn.players().contains(player)) removePlayerLight(placedIn, player);
        });

        for (Player player : world.players()) {
            // Handle player lighting
            int lightLevel = Math.max(
                    lightItems.getOrDefault(player.getMainHandItem().getItem(), 0),
                    lightItems.getOrDefault(player.getOffhandItem().getItem(), 0)
            );
            
            // Example: a torch (16) in the main hand and a soul lantern (12) in the offhand give
            // 16; two hands without table items give 0 and remove the light.
            if (lightLevel > 0) {
                BlockPos pos = player.blockPosition();
                updatePlayerLight(world, player, pos, lightLevel);
            } else {
                removePlayerLight(world, player);
            }

            // Handle dropped items
            AABB searchBox = player.getBoundingBox().inflate(DROPPED_ITEM_LIGHT_RADIUS);
            // The box grows 32 blocks on every side of the player, and the filter keeps only
            // stacks whose item is in the table, so the get below never returns null.
            List<ItemEntity> items = world.getEntitiesOfClass(ItemEntity.class, searchBox, 
                e -> lightItems.containsKey(e.getItem().getItem()));
            
            for (ItemEntity item : items) {
                BlockPos pos = item.blockPosition();
                int lvl = lightItems.get(item.getItem().getItem());
                placeLight(world, pos, lvl);
                // An item near several players is handled once per player; after the first call
                // the recorded level is no longer lower, so placeLight sets no block again.
                droppedItemLights.put(pos, item);
            }
        }

        // Cleanup runs after placement, so an item that moved this tick has its new light placed
        // before the entry at its old block is cleared.
        cleanupDroppedItems(world);
    }

    /**
     * Standing still with the same item keeps the block untouched, since the recorded level is not
     * lower than the new one.
     */
    private static void updatePlayerLight(Level world, Player player, BlockPos currentPos, int lightLevel) {
        BlockPos previousPos = playerLightPositions.get(player);
        
        // Remove old light first
        if (previousPos != null && !previousPos.equals(currentPos)) {
            // Only a block still of the light type becomes air, so anything built there since is
            // kept; flag 3 notifies neighbours and sends the change to clients.
            if (world.getBlockState(previousPos).is(Blocks.LIGHT)) {
                world.setBlock(previousPos, Blocks.AIR.defaultBlockState(), 3);
                lightBlocks.remove(previousPos);
            }
        }
        
        // Place new light
        if (world.getBlockState(currentPos).isAir() || world.getBlockState(currentPos).is(Blocks.LIGHT)) {
            Integer prevLevel = lightBlocks.get(currentPos);
            // Example: 16 recorded from a torch, now a soul torch at 12: 16 < 12 is false, so the
            // block and record stay at 16.
            if (prevLevel == null || prevLevel < lightLevel) {
                world.setBlock(currentPos, Blocks.LIGHT.defaultBlockState(), 3);
                lightBlocks.put(currentPos, lightLevel);
            }
        }
        
        playerLightPositions.put(player, currentPos);
        playerLightLevels.put(player, world);
    }

    private static void removePlayerLight(Level world, Player player) {
        // With no recorded position, only the map entries are removed and no block changes.
        BlockPos prevPos = playerLightPositions.remove(player);
        playerLightLevels.remove(player);
        if (prevPos != null && world.getBlockState(prevPos).is(Blocks.LIGHT)) {
            world.setBlock(prevPos, Blocks.AIR.defaultBlockState(), 3);
            lightBlocks.remove(prevPos);
        }
    }

    private static void placeLight(Level world, BlockPos pos, int level) {
        // Same rule as player lights: air or light blocks only, and only when the new level beats
        // the recorded one.
        if (world.getBlockState(pos).isAir() || world.getBlockState(pos).is(Blocks.LIGHT)) {
            Integer prev = lightBlocks.get(pos);
            if (prev == null || prev < level) {
                world.setBlock(pos, Blocks.LIGHT.defaultBlockState(), 3);
                lightBlocks.put(pos, level);
            }
        }
    }

    /**
     * Only entries whose entity is in this level are judged, since the map spans levels; removals
     * are gathered first and applied after the scan.
     */
    private static void cleanupDroppedItems(Level world) {
        Set<BlockPos> toRemove = new HashSet<>();
        for (Map.Entry<BlockPos, ItemEntity> entry : droppedItemLights.entrySet()) {
            BlockPos pos = entry.getKey();
            ItemEntity item = entry.getValue();
            // An entry of this level is dropped once the item entity is gone, has left its block,
            // or its stack no longer holds a light item.
            if (item.level() == world && (!item.isAlive() || !pos.equals(item.blockPosition())
                    || !lightItems.containsKey(item.getItem().getItem()))) {
                toRemove.add(pos);
            }
        }
        for (BlockPos pos : toRemove) {
            if (world.getBlockState(pos).is(Blocks.LIGHT)) {
                world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
            // Both records are dropped even if the block was already changed, so a stale higher
            // level cannot stop a later placement at this position.
            droppedItemLights.remove(pos);
            lightBlocks.remove(pos);
        }
    }
}
