// Stand-in for Minecraft's DebugHud (the game is not served here): whether the overlay is open.
package net.minecraft;

public class class_340 {
    public boolean shown;

    public boolean method_53536() {
        return shown;
    }
}
