/*
 * Drives automated clicking once per client tick. tick first handles this mod's key bindings and
 * fresh manual mouse presses. Then, when automation is enabled and client.field_1755 is null or a
 * class_408, it either holds the chosen binding down (HOLD) or fires the chosen action at the
 * configured rate (CLICK). Every setting lives in the shared SyleVelConfig, and each change is
 * written through ConfigManager. The three last*Physical fields keep the previous tick's raw mouse
 * state, so a new press can be told apart from a held button.
 */
package com.sylevel.client.input;

import com.sylevel.client.config.ConfigManager;
import com.sylevel.client.config.HudCorner;
import com.sylevel.client.config.SyleVelConfig;
import com.sylevel.client.mixin.MinecraftClientInvoker;
import com.sylevel.client.util.ChatUtil;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_408;

import org.lwjgl.glfw.GLFW;

public final class AutomationController {
    private final SyleVelConfig config;
    private final ConfigManager configManager;
    /**
     * Milliseconds of the last counted click. It starts at 0, so the first CLICK-mode check passes
     * at once.
     */
    private long lastClickAt;
    private boolean lastLeftPhysical;
    private boolean lastRightPhysical;
    private boolean lastMiddlePhysical;

    public AutomationController(SyleVelConfig config, ConfigManager configManager) {
        this.config = config;
        this.configManager = configManager;
    }

    public void tick(class_310 client) {
        // On every early return the bindings are reset to the real mouse state, so a binding that
        // HOLD mode forced down is released.
        if (client.field_1724 == null || client.field_1687 == null) {
            syncPhysicalMouseButtons(client);
            return;
        }

        // Key bindings and manual input run before the enabled check, so they can switch
        // automation on or off on this same tick.
        handleKeybinds(client);
        handleManualInput(client);

        if (!config.enabled) {
            syncPhysicalMouseButtons(client);
            return;
        }

        if (client.field_1755 != null && !(client.field_1755 instanceof class_408)) {
            syncPhysicalMouseButtons(client);
            return;
        }

        if (config.mode == AutomationMode.HOLD) {
            runHoldMode(client);
        } else {
            syncPhysicalMouseButtons(client);
            runClickMode(client);
        }
    }

    /**
     * Enabling is refused while the HUD is hidden. In that case the flag is forced false and
     * saved, and only the announcement depends on the announce argument.
     */
    public void setEnabled(boolean enabled, boolean announce) {
        if (enabled && !config.hudEnabled) {
            config.enabled = false;
            configManager.save(config);
            if (announce) {
                ChatUtil.send(class_2561.method_43470("SyleVel is off while the HUD is hidden"));
            }
            return;
        }

        config.enabled = enabled;
        configManager.save(config);
        if (announce) {
            ChatUtil.send(class_2561.method_43470("SyleVel " + (enabled ? "enabled" : "disabled")));
        }
    }

    private void handleKeybinds(class_310 client) {
        // Each loop drains every queued press of its binding, so two presses in one tick toggle
        // twice.
        while (Keybinds.TOGGLE_AUTOMATION.method_1436()) {
            setEnabled(!config.enabled, true);
        }

        while (Keybinds.CYCLE_ACTION.method_1436()) {
            config.action = config.action.next();
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel action: " + config.action.getDisplayName()));
        }

        while (Keybinds.TOGGLE_MODE.method_1436()) {
            config.mode = config.mode.next();
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel mode: " + config.mode.getDisplayName()));
        }

        while (Keybinds.INCREASE_CPS.method_1436()) {
            // CPS stays within 1 to 60. Decreasing below 1 or increasing above 60 leaves it at the
            // bound.
            config.cps = Math.min(60, config.cps + 1);
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel CPS: " + config.cps));
        }

        while (Keybinds.DECREASE_CPS.method_1436()) {
            config.cps = Math.max(1, config.cps - 1);
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel CPS: " + config.cps));
        }

        while (Keybinds.TOGGLE_HUD.method_1436()) {
            config.hudEnabled = !config.hudEnabled;
            // Hiding the HUD also disables automation, which matches the rule in setEnabled.
            if (!config.hudEnabled) {
                config.enabled = false;
            }
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel HUD: " + (config.hudEnabled ? "shown" : "hidden")));
        }

        while (Keybinds.EDIT_HUD.method_1436()) {
            // A missing corner is treated as TOP_LEFT before advancing, so the first press lands
            // on TOP_LEFT.next().
            if (config.hudCorner == null) {
                config.hudCorner = HudCorner.TOP_LEFT;
            }
            config.hudCorner = config.hudCorner.next();
            configManager.save(config);
            ChatUtil.send(class_2561.method_43470("SyleVel HUD: " + config.hudCorner.getDisplayName()));
        }
    }

    private void handleManualInput(class_310 client) {
        long windowHandle = client.method_22683().method_4490();
        boolean leftDown = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean rightDown = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
        boolean middleDown = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == GLFW.GLFW_PRESS;

        // A new press means a button that is down now but was up last tick; a button held across
        // ticks does not count.
        boolean newPress = (!lastLeftPhysical && leftDown)
            || (!lastRightPhysical && rightDown)
            || (!lastMiddlePhysical && middleDown);

        // Any new manual click turns automation off and announces it. The sync then hands the
        // bindings back to the real mouse.
        if (config.enabled && newPress) {
            setEnabled(false, true);
            syncPhysicalMouseButtons(client);
        }

        // Stored on every tick, even without a change, so the next tick compares against this one.
        lastLeftPhysical = leftDown;
        lastRightPhysical = rightDown;
        lastMiddlePhysical = middleDown;
    }

    private void runClickMode(class_310 client) {
        long now = System.currentTimeMillis();
        // Interval in milliseconds derived from CPS with integer division. For example, cps 20
        // gives 1000/20 = 50 ms, and cps 60 gives 16 ms. A cps of 0 or less is treated as 1,
        // giving 1000 ms. At most one action fires per tick.
        long interval = Math.max(1L, 1000L / Math.max(1, config.cps));
        if (now - lastClickAt < interval) {
            return;
        }

        switch (config.action) {
            case ATTACK -> {
                // lastClickAt advances only when syleVel$doAttack returns true, so a false
                // result retries on the next tick.
                if (((MinecraftClientInvoker) client).syleVel$doAttack()) {
                    lastClickAt = now;
                }
            }
            case USE -> {
                ((MinecraftClientInvoker) client).syleVel$doItemUse();
                lastClickAt = now;
            }
            case PICK -> {
                ((MinecraftClientInvoker) client).syleVel$doItemPick();
                lastClickAt = now;
            }
        }
    }

    private void runHoldMode(class_310 client) {
        // Syncs first, then forces only the chosen action's binding down, so the other two follow
        // the real mouse.
        syncPhysicalMouseButtons(client);
        config.action.getKeyBinding(client).method_23481(true);
    }

    private void syncPhysicalMouseButtons(class_310 client) {
        // Copies each raw GLFW button state into its matching binding through method_23481, which
        // overrides any state the mod set earlier.
        long windowHandle = client.method_22683().method_4490();
        client.field_1690.field_1886.method_23481(GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS);
        client.field_1690.field_1904.method_23481(GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS);
        client.field_1690.field_1871.method_23481(GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == GLFW.GLFW_PRESS);
    }
}
