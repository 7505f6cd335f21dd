/*
 * Declares seven key bindings as static constants and hands them to Fabric's KeyBindingHelper in
 * register(). Each constant has a "key.sylevel.<name>" translation key, the input type
 * class_3675.class_307.field_1668, and the shared category. AutomationController polls these same
 * instances every tick with method_1436 and drains their queued presses.
 */
package com.sylevel.client.input;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * The mod's key bindings, all in the sylevel "main" category and unbound by default through
 * GLFW_KEY_UNKNOWN.
 */
public final class Keybinds {
    /**
     * A single category built from the identifier namespace "sylevel" and path "main", shared by
     * every binding below.
     */
    private static final class_304.class_11900 CATEGORY =
        class_304.class_11900.method_74698(class_2960.method_60655("sylevel", "main"));

    /**
     * The controller reads this exact instance, so the object polled is the object registered.
     */
    public static final class_304 TOGGLE_AUTOMATION = new class_304(
        "key.sylevel.toggle_automation",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 CYCLE_ACTION = new class_304(
        "key.sylevel.cycle_action",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 TOGGLE_MODE = new class_304(
        "key.sylevel.toggle_mode",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 INCREASE_CPS = new class_304(
        "key.sylevel.increase_cps",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 DECREASE_CPS = new class_304(
        "key.sylevel.decrease_cps",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 TOGGLE_HUD = new class_304(
        "key.sylevel.toggle_hud",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final class_304 EDIT_HUD = new class_304(
        "key.sylevel.edit_hud",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    private Keybinds() {
    }

    /**
     * Registers the seven constants in declaration order.
     */
    public static void register() {
        KeyBindingHelper.registerKeyBinding(TOGGLE_AUTOMATION);
        KeyBindingHelper.registerKeyBinding(CYCLE_ACTION);
        KeyBindingHelper.registerKeyBinding(TOGGLE_MODE);
        KeyBindingHelper.registerKeyBinding(INCREASE_CPS);
        KeyBindingHelper.registerKeyBinding(DECREASE_CPS);
        KeyBindingHelper.registerKeyBinding(TOGGLE_HUD);
        KeyBindingHelper.registerKeyBinding(EDIT_HUD);
    }
}
