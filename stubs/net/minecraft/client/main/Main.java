// Stand-in for the game's launcher with Fabric Loader (neither is served here): starts the client as
// after joining a world, loads the mod from fabric.mod.json as the loader does, then runs typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        System.out.println("Ready: /sylevel ..., tick [N], key NAME, screen chat|inventory|none, debug, hud");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                run(client, line.trim());
            } catch (RuntimeException exception) {
                System.out.println("Could not run '" + line + "': " + exception);
            }
        }
        GLFW.glfwTerminate();
    }

    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        JsonObject mod = readJson("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = readJson(config.getAsString());
            for (String side : new String[] {"mixins", "client"}) {
                JsonArray names = mixins.getAsJsonArray(side);
                for (JsonElement name : names == null ? new JsonArray() : names) {
                    String className = mixins.get("package").getAsString() + "." + name.getAsString();
                    try {
                        if (!Class.forName(className).isInstance(client)) {
                            throw new IllegalStateException("Mixin " + className + " is not applied to the client");
                        }
                    } catch (ClassNotFoundException exception) {
                        throw new IllegalStateException("Mixin " + className + " listed in " + config + " is missing", exception);
                    }
                }
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Class<?> type = Class.forName(entrypoint.getAsString());
            ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(DISPATCHER, null));
        return client;
    }

    public static void run(class_310 client, String line) throws InterruptedException {
        String[] words = line.split("\\s+");
        String argument = words.length > 1 ? words[1] : "";
        if (line.startsWith("/")) {
            try {
                DISPATCHER.execute(line.substring(1), new FabricClientCommandSource(client));
            } catch (CommandSyntaxException exception) {
                client.field_1724.method_7353(class_2561.method_43470(exception.getMessage()), false);
            }
            return;
        }
        switch (words[0]) {
            case "tick" -> tick(client, argument.isEmpty() ? 1 : Integer.parseInt(argument));
            case "key" -> {
                class_304 binding = KeyBindingHelper.registered().get("key.sylevel." + argument);
                if (binding == null) {
                    System.out.println("Unknown key: " + argument + ", try one of " + KeyBindingHelper.registered().keySet());
                } else {
                    binding.press();
                }
            }
            case "screen" -> {
                switch (argument) {
                    case "chat" -> client.field_1755 = new class_408();
                    case "inventory" -> client.field_1755 = new class_437();
                    case "none" -> client.field_1755 = null;
                    default -> System.out.println("Unknown screen: " + argument + ", try chat, inventory or none");
                }
            }
            case "debug" -> client.method_53526().shown = !client.method_53526().shown;
            case "hud" -> {
                List<String> drawn = drawHud();
                drawn.forEach(System.out::println);
                System.out.println(drawn.size() + " drawn");
            }
            default -> System.out.println("Unknown line: " + line);
        }
    }

    /** Draws one frame through HudRenderCallback and returns what was drawn. */
    public static List<String> drawHud() {
        // The 854x480 window at GUI scale 2.
        class_332 context = new class_332(427, 240);
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, null));
        return context.drawn;
    }

    private static void tick(class_310 client, int count) throws InterruptedException {
        int attacks = client.attacks;
        int itemUses = client.itemUses;
        int itemPicks = client.itemPicks;
        for (int i = 0; i < count; i++) {
            Thread.sleep(50);
            GLFW.glfwPollEvents();
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        }
        class_315 options = client.field_1690;
        System.out.printf("%d ticks: %d attacks, %d item uses, %d item picks; held: attack %s, use %s, pick %s%n",
            count, client.attacks - attacks, client.itemUses - itemUses, client.itemPicks - itemPicks,
            options.field_1886.method_1434(), options.field_1904.method_1434(), options.field_1871.method_1434());
    }

    private static JsonObject readJson(String name) throws Exception {
        try (InputStream stream = Main.class.getClassLoader().getResourceAsStream(name)) {
            if (stream == null) {
                throw new IllegalStateException(name + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
