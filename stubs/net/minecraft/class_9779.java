// Stand-in for Minecraft's RenderTickCounter (the game is not served here): only passed along.
package net.minecraft;

public interface class_9779 {
}
