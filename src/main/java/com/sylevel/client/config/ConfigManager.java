/*
 * Persists SyleVelConfig as JSON through Gson. load runs once at start-up and save after each
 * command change, and both pass the object through clamp so the values returned or written stay
 * within range.
 */
package com.sylevel.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sylevel.client.SyleVelClient;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads and writes sylevel.json in the Fabric config directory as pretty-printed JSON.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;

    public ConfigManager() {
        this.path = FabricLoader.getInstance().getConfigDir().resolve("sylevel.json");
    }

    public SyleVelConfig load() {
        // A first run writes the defaults to disk so the file exists for hand editing.
        if (Files.notExists(path)) {
            SyleVelConfig config = new SyleVelConfig();
            save(config);
            return config;
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            SyleVelConfig config = GSON.fromJson(reader, SyleVelConfig.class);
            // Gson returns null for an empty file, which falls back to defaults here.
            if (config == null) {
                config = new SyleVelConfig();
            }
            // Pulls a hand-edited cps into 1–60 and fills in a missing or unknown mode, action or
            // corner.
            config.clamp();
            return config;
        } catch (IOException | JsonParseException exception) {
            SyleVelClient.LOGGER.error("Failed to read config from {}", path, exception);
            return new SyleVelConfig();
        }
    }

    public void save(SyleVelConfig config) {
        // Clamping mutates the caller's object, so the in-memory config matches what is written.
        config.clamp();
        try {
            // Creates the config directory if it is absent; newBufferedWriter then truncates any
            // existing file before writing.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            SyleVelClient.LOGGER.error("Failed to write config to {}", path, exception);
        }
    }
}
