package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's entity: level, position, a one-block box on it, and whether it lives. */
public class Entity {
    private Level level;
    private double x, y, z;
    private boolean alive = true;

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Same one-block box for every kind; Minecraft sizes each entity type's box differently.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5); }

    public boolean isAlive() { return alive; }

    public void discard() { alive = false; }
}
