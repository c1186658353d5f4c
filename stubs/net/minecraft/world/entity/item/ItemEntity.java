package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's dropped item. */
public class ItemEntity extends Entity {
    private ItemStack stack;

    /**
     * Unlike Minecraft's, this constructor takes no level.
     */
    public ItemEntity(double x, double y, double z, ItemStack stack) {
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }

    public void setItem(ItemStack stack) { this.stack = stack; }
}
