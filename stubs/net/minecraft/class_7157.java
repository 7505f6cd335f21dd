// Stand-in for Minecraft's CommandRegistryAccess (the game is not served here): only passed along.
package net.minecraft;

public interface class_7157 {
}
