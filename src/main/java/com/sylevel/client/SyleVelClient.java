/*
 * Wires the mod together at client start-up: it loads the config once, registers keybinds and
 * builds one automation controller that shares that config object with the client commands. It
 * then hooks the controller into the end of every client tick and the HUD into every HUD render.
 * The static getters hand out those same instances, so they return null until onInitializeClient
 * has run.
 */
package com.sylevel.client;

import com.sylevel.client.command.ClientCommands;
import com.sylevel.client.config.ConfigManager;
import com.sylevel.client.config.SyleVelConfig;
import com.sylevel.client.hud.HudOverlay;
import com.sylevel.client.input.AutomationController;
import com.sylevel.client.input.Keybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SyleVelClient implements ClientModInitializer {
    public static final String MOD_ID = "sylevel";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static ConfigManager configManager;
    private static SyleVelConfig config;
    private static AutomationController controller;

    @Override
    public void onInitializeClient() {
        // The config is loaded before anything that uses it, because the controller and commands
        // keep this one object and the HUD lambda reads the same static field each frame, so
        // in-place changes are seen everywhere.
        configManager = new ConfigManager();
        config = configManager.load();

        Keybinds.register();

        controller = new AutomationController(config, configManager);
        ClientCommands.register(controller, config, configManager);

        // Registered only after the controller exists; tick is then called once at the end of
        // every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(controller::tick);
        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> HudOverlay.render(drawContext, config));
    }

    public static SyleVelConfig getConfig() {
        return config;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static AutomationController getController() {
        return controller;
    }
}
