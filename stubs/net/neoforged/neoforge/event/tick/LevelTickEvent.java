package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's level tick event, posted on the game bus. */
public class LevelTickEvent extends Event {
    public static class Post extends LevelTickEvent {
        private final Level level;

        public Post(Level level) { this.level = level; }

        public Level getLevel() { return level; }
    }
}
