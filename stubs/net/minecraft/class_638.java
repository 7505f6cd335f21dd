// Stand-in for Minecraft's ClientWorld (the game is not served here): only its presence is read.
package net.minecraft;

public class class_638 {
}
