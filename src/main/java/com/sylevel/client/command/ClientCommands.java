/*
 * Defines the client-side /sylevel command tree with Brigadier. On, off and toggle go through the
 * controller, while mode, action, cps and the hud subcommands write the shared config directly,
 * save it to disk and echo the new value back to the player. Because the controller and HUD read
 * this same config object, a change shows on the next tick or frame without any reload.
 */
package com.sylevel.client.command;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.sylevel.client.config.ConfigManager;
import com.sylevel.client.config.HudCorner;
import com.sylevel.client.config.SyleVelConfig;
import com.sylevel.client.input.ActionType;
import com.sylevel.client.input.AutomationController;
import com.sylevel.client.input.AutomationMode;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

public final class ClientCommands {
    private ClientCommands() {
    }

    /**
     * Registers the client-side /sylevel command tree. Each subcommand changes the shared
     * config object in place and returns 1 for success.
     */
    public static void register(AutomationController controller, SyleVelConfig config, ConfigManager configManager) {
        // The lambda runs when the client builds its command dispatcher, so the tree is attached
        // at that point rather than during this call.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                literal("sylevel")
                        .then(literal("toggle").executes(context -> {
                            // Flips whatever config.enabled currently holds; this branch neither
                            // saves nor sends feedback itself, leaving both to setEnabled.
                            controller.setEnabled(!config.enabled, true);
                            return 1;
                        }))
                        .then(literal("on").executes(context -> {
                            controller.setEnabled(true, true);
                            return 1;
                        }))
                        .then(literal("off").executes(context -> {
                            controller.setEnabled(false, true);
                            return 1;
                        }))
                        .then(literal("mode").then(argument("value", StringArgumentType.word()).executes(context -> {
                            // save runs clamp before the feedback line, so if fromString ever
                            // yields null the message shows the CLICK default instead of failing
                            // on getDisplayName.
                            config.mode = AutomationMode.fromString(StringArgumentType.getString(context, "value"));
                            configManager.save(config);
                            context.getSource().sendFeedback(class_2561.method_43470("SyleVel mode: " + config.mode.getDisplayName()));
                            return 1;
                        })))
                        .then(literal("action").then(argument("value", StringArgumentType.word()).executes(context -> {
                            // As with mode, clamp inside save replaces a null action with ATTACK
                            // before the feedback reads it.
                            config.action = ActionType.fromString(StringArgumentType.getString(context, "value"));
                            configManager.save(config);
                            context.getSource().sendFeedback(class_2561.method_43470("SyleVel action: " + config.action.getDisplayName()));
                            return 1;
                        })))
                        .then(literal("cps").then(argument("value", IntegerArgumentType.integer(1, 60)).executes(context -> {
                            config.cps = IntegerArgumentType.getInteger(context, "value");
                            configManager.save(config);
                            context.getSource().sendFeedback(class_2561.method_43470("SyleVel CPS: " + config.cps));
                            return 1;
                        })))
                        .then(literal("hud")
                                .then(literal("toggle").executes(context -> {
                                    // Hiding the HUD also turns automation off through
                                    // setEnabled(false, false) and this branch itself does not
                                    // call save; showing the HUD saves directly.
                                    config.hudEnabled = !config.hudEnabled;
                                    if (!config.hudEnabled) {
                                        controller.setEnabled(false, false);
                                    } else {
                                        configManager.save(config);
                                    }
                                    context.getSource().sendFeedback(class_2561.method_43470("SyleVel HUD: " + (config.hudEnabled ? "shown" : "hidden")));
                                    return 1;
                                }))
                                .then(literal("corner").executes(context -> {
                                    // Cycles clockwise: TOP_LEFT to TOP_RIGHT to BOTTOM_RIGHT to
                                    // BOTTOM_LEFT and back. A null corner is treated as TOP_LEFT
                                    // first, so the first press from null lands on TOP_RIGHT.
                                    config.hudCorner = (config.hudCorner == null ? HudCorner.TOP_LEFT : config.hudCorner).next();
                                    configManager.save(config);
                                    context.getSource().sendFeedback(class_2561.method_43470("SyleVel HUD: " + config.hudCorner.getDisplayName()));
                                    return 1;
                                })))
        ));
    }
}
