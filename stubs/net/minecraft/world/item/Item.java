package net.minecraft.world.item;

/** Stand-in for Minecraft's item kind. */
public class Item {
}
