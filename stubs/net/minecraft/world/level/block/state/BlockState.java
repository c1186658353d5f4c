package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Stand-in for Minecraft's block state: only which block it is. */
public record BlockState(Block block) {
    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return is(Blocks.AIR); }
}
