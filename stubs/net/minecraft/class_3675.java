// Stand-in for Minecraft's InputUtil (the game is not served here).
package net.minecraft;

public class class_3675 {
    /** Stand-in for InputUtil.Type; field_1668 is the keyboard. */
    public enum class_307 {
        field_1668
    }
}
