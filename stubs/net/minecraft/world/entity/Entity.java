package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's entity: a position, a one-block box standing on it, and whether it lives. */
public class Entity {
    private double x, y, z;
    private boolean alive = true;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5);
    }

    public boolean isAlive() {
        return alive;
    }

    public void discard() {
        alive = false;
    }
}
