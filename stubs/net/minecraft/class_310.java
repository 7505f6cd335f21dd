// Stand-in for Minecraft's client, MinecraftClient (the game is the host, not served here): holds
// what the mod reads, a real GLFW window, and counts the attacks, item uses and item picks made.
package net.minecraft;

import com.sylevel.client.mixin.MinecraftClientInvoker;

public class class_310 implements MinecraftClientInvoker {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_340 debugHud = new class_340();
    public int attacks;
    public int itemUses;
    public int itemPicks;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_340 method_53526() {
        return debugHud;
    }

    private boolean method_1536() {
        attacks++;
        return true;
    }

    private void method_1583() {
        itemUses++;
    }

    private void method_1511() {
        itemPicks++;
    }

    // What the Mixin transform adds to this class at load time in the game.
    @Override
    public boolean syleVel$doAttack() {
        return method_1536();
    }

    @Override
    public void syleVel$doItemUse() {
        method_1583();
    }

    @Override
    public void syleVel$doItemPick() {
        method_1511();
    }
}
