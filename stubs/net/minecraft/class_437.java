// Stand-in for Minecraft's Screen (the game is not served here): any open screen.
package net.minecraft;

public class class_437 {
}
