package net.minecraft.world.item;

/** Stand-in for Minecraft's item stack; EMPTY holds an item of no kind. */
public record ItemStack(Item item) {
    /**
     * As a record, stacks of the same item are equal, unlike Minecraft's ItemStack.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item());

    public Item getItem() { return item; }
}
