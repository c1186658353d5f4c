package net.minecraft.world.item;

/** Stand-in for Minecraft's item list: the mod's light items, and stone. */
public class Items {
    public static final Item TORCH = new Item(), SOUL_TORCH = new Item(), LANTERN = new Item(),
            SOUL_LANTERN = new Item(), GLOWSTONE = new Item(), SEA_LANTERN = new Item(), JACK_O_LANTERN = new Item(),
            LAVA_BUCKET = new Item(), GLOW_BERRIES = new Item(), END_ROD = new Item(), STONE = new Item();
}
