package net.minecraft.world.level.block;

/** Stand-in for Minecraft's block list: air, light and stone. */
public class Blocks {
    public static final Block AIR = new Block(), LIGHT = new Block(), STONE = new Block();
}
