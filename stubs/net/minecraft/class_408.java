// Stand-in for Minecraft's ChatScreen (the game is not served here).
package net.minecraft;

public class class_408 extends class_437 {
}
