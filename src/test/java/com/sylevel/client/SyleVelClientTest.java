package com.sylevel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevel.client.config.ConfigManager;
import com.sylevel.client.config.HudCorner;
import com.sylevel.client.config.SyleVelConfig;
import com.sylevel.client.hud.HudOverlay;
import com.sylevel.client.input.ActionType;
import com.sylevel.client.input.AutomationMode;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Starts the game once through the stand-in launcher, which joins the mod as Fabric does, and
 * drives it with the launcher's typed lines. Runs in target/, so the config is target/config.
 */
class SyleVelClientTest {
    private static final Path CONFIG_FILE = Path.of("config", "sylevel.json");
    private static class_310 client;
    private static String firstConfig;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        client = Main.start();
        firstConfig = Files.readString(CONFIG_FILE);
    }

    @BeforeEach
    void resetConfig() throws Exception {
        SyleVelConfig config = SyleVelClient.getConfig();
        config.enabled = false;
        config.mode = AutomationMode.CLICK;
        config.action = ActionType.ATTACK;
        config.cps = 10;
        config.hudEnabled = true;
        config.hudCorner = HudCorner.TOP_LEFT;
        client.field_1755 = null;
        client.method_53526().shown = false;
        run("tick");
    }

    /** Runs typed lines and returns the chat lines they gave. */
    private static List<String> run(String... lines) throws Exception {
        client.field_1724.chat.clear();
        for (String line : lines) {
            Main.run(client, line);
        }
        return new ArrayList<>(client.field_1724.chat);
    }

    private static String savedConfig() throws Exception {
        return Files.readString(CONFIG_FILE);
    }

    @Test
    void startRunsEntrypointWritesDefaultsAndRegistersBindingsAndCommand() throws Exception {
        assertNotNull(SyleVelClient.getController());
        assertTrue(firstConfig.contains("\"enabled\": false") && firstConfig.contains("\"cps\": 10")
            && firstConfig.contains("\"hudCorner\": \"TOP_LEFT\""), firstConfig);
        assertEquals(7, KeyBindingHelper.registered().keySet().stream().filter(key -> key.startsWith("key.sylevel.")).count());
        assertEquals(List.of("SyleVel enabled"), run("/sylevel on"));
    }

    @Test
    void toggleOnOffSwitchAndSaveButOnIsRefusedWhileHudHidden() throws Exception {
        assertEquals(List.of("SyleVel enabled"), run("/sylevel toggle"));
        assertTrue(savedConfig().contains("\"enabled\": true"));
        assertEquals(List.of("SyleVel disabled"), run("/sylevel toggle"));
        assertEquals(List.of("SyleVel enabled", "SyleVel disabled"), run("/sylevel on", "/sylevel off"));
        assertTrue(savedConfig().contains("\"enabled\": false"));

        run("/sylevel hud toggle");
        assertEquals(List.of("SyleVel is off while the HUD is hidden"), run("/sylevel on"));
        assertFalse(SyleVelClient.getConfig().enabled);
    }

    @Test
    void modeAndActionCommandsResolveWordsAndShowTheResolvedName() throws Exception {
        assertEquals(List.of("SyleVel mode: Hold", "SyleVel mode: Click", "SyleVel mode: Hold", "SyleVel mode: Click"),
            run("/sylevel mode HOLD", "/sylevel mode fast", "/sylevel mode hold", "/sylevel mode click"));
        assertTrue(savedConfig().contains("\"mode\": \"CLICK\""));
        assertEquals(List.of("SyleVel action: Right Click", "SyleVel action: Pick Block", "SyleVel action: Right Click", "SyleVel action: Left Click"),
            run("/sylevel action right", "/sylevel action pick", "/sylevel action use", "/sylevel action jump"));
        assertTrue(savedConfig().contains("\"action\": \"ATTACK\""));
    }

    @Test
    void cpsCommandSavesInRangeAndRefusesOutside() throws Exception {
        assertEquals(List.of("SyleVel CPS: 20"), run("/sylevel cps 20"));
        List<String> refused = run("/sylevel cps 0", "/sylevel cps 61");
        assertTrue(refused.size() == 2 && refused.get(1).contains("between 1 and 60"), refused.toString());
        assertEquals(20, SyleVelClient.getConfig().cps);
        assertTrue(savedConfig().contains("\"cps\": 20"));
    }

    @Test
    void hudToggleHidingTurnsAutomationOffAndShowingSaves() throws Exception {
        run("/sylevel on");
        assertEquals(List.of("SyleVel HUD: hidden"), run("/sylevel hud toggle"));
        assertTrue(savedConfig().contains("\"enabled\": false") && savedConfig().contains("\"hudEnabled\": false"));
        assertEquals(List.of("SyleVel HUD: shown"), run("/sylevel hud toggle"));
        assertTrue(savedConfig().contains("\"hudEnabled\": true"));
    }

    @Test
    void hudCornerGoesRoundClockwise() throws Exception {
        assertEquals(List.of("SyleVel HUD: Top Right", "SyleVel HUD: Bottom Right", "SyleVel HUD: Bottom Left", "SyleVel HUD: Top Left"),
            run("/sylevel hud corner", "/sylevel hud corner", "/sylevel hud corner", "/sylevel hud corner"));
        assertTrue(savedConfig().contains("\"hudCorner\": \"TOP_LEFT\""));
    }

    @Test
    void eachKeyBindingIsTakenOnTheNextTick() throws Exception {
        SyleVelConfig config = SyleVelClient.getConfig();
        run("key toggle_automation", "key cycle_action", "key toggle_mode", "key edit_hud");
        assertFalse(config.enabled);
        run("tick");
        assertTrue(config.enabled);
        assertEquals(ActionType.USE, config.action);
        assertEquals(AutomationMode.HOLD, config.mode);
        assertEquals(HudCorner.TOP_RIGHT, config.hudCorner);

        config.cps = 60;
        run("key increase_cps", "tick");
        assertEquals(60, config.cps);
        config.cps = 1;
        run("key decrease_cps", "key decrease_cps", "tick");
        assertEquals(1, config.cps);
        run("key increase_cps", "tick");
        assertEquals(2, config.cps);

        assertEquals(List.of("SyleVel HUD: hidden"), run("key toggle_hud", "tick"));
        assertFalse(config.enabled || config.hudEnabled);
        assertTrue(savedConfig().contains("\"hudEnabled\": false"));
    }

    @Test
    void clickModeRunsTheChosenActionAtTheCpsRate() throws Exception {
        run("/sylevel cps 60", "/sylevel on");
        int attacks = client.attacks;
        run("tick 10");
        assertEquals(10, client.attacks - attacks);

        run("/sylevel cps 1", "tick");
        attacks = client.attacks;
        run("tick 10");
        assertTrue(client.attacks - attacks < 5, "attacks at 1 CPS: " + (client.attacks - attacks));

        run("/sylevel cps 60", "/sylevel action use", "tick 2", "/sylevel action pick", "tick 2");
        assertTrue(client.itemUses > 0 && client.itemPicks > 0);
    }

    @Test
    void holdModeHoldsTheChosenBindingAndClickModeReleasesIt() throws Exception {
        run("/sylevel action use", "/sylevel mode hold", "/sylevel on", "tick");
        assertTrue(client.field_1690.field_1904.method_1434());
        assertFalse(client.field_1690.field_1886.method_1434());
        run("/sylevel mode click", "tick");
        assertFalse(client.field_1690.field_1904.method_1434());
    }

    @Test
    void screensPauseExceptChatAndAPhysicalPressTurnsAutomationOff() throws Exception {
        run("/sylevel cps 60", "/sylevel on", "screen inventory");
        int attacks = client.attacks;
        run("tick 3");
        assertEquals(attacks, client.attacks);
        run("screen chat", "tick 3");
        assertTrue(client.attacks > attacks);

        int[] x = new int[1];
        int[] y = new int[1];
        GLFW.glfwGetWindowPos(client.method_22683().method_4490(), x, y);
        Robot robot = new Robot();
        robot.mouseMove(x[0] + 100, y[0] + 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        try {
            assertEquals(List.of("SyleVel disabled"), run("tick 3"));
        } finally {
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        assertFalse(SyleVelClient.getConfig().enabled);
    }

    @Test
    void hudDrawsFourLinesInTheChosenCornerAndHidesWithDebugOrHidden() throws Exception {
        List<String> drawn = Main.drawHud();
        assertEquals(5, drawn.size());
        assertTrue(drawn.get(0).startsWith("fill 8,8 "), drawn.toString());
        assertEquals("text \"Disabled\" at 12,12 #FFFF5555", drawn.get(1));
        assertTrue(drawn.get(4).startsWith("text \"CPS: 10\""));

        run("/sylevel on", "/sylevel hud corner", "/sylevel hud corner");
        drawn = Main.drawHud();
        assertTrue(drawn.get(0).matches("fill \\d+,\\d+ to 419,232 #90000000"), drawn.toString());
        assertTrue(drawn.get(1).startsWith("text \"Enabled\"") && drawn.get(1).endsWith("#FF55FF55"));

        run("debug");
        assertTrue(Main.drawHud().isEmpty());
        run("debug", "/sylevel hud toggle");
        assertTrue(Main.drawHud().isEmpty());
    }

    @Test
    void measureMatchesRenderAtAndBoundsIncludeEdges() {
        class_332 context = new class_332(427, 240);
        HudOverlay.HudBounds drawnBounds = HudOverlay.renderAt(context, client.field_1772, SyleVelClient.getConfig(), true);
        assertEquals(drawnBounds, HudOverlay.measure(context, client.field_1772, SyleVelClient.getConfig()));
        assertTrue(context.drawn.get(0).endsWith("#B0000000"));
        int right = drawnBounds.x() + drawnBounds.width();
        int bottom = drawnBounds.y() + drawnBounds.height();
        assertTrue(drawnBounds.contains(drawnBounds.x(), drawnBounds.y()) && drawnBounds.contains(right, bottom));
        assertFalse(drawnBounds.contains(right + 1, bottom) || drawnBounds.contains(right, drawnBounds.y() - 1));
    }

    @Test
    void configLoadFallsBackToDefaultsAndPullsHandEditsBack() throws Exception {
        Files.writeString(CONFIG_FILE, "");
        assertEquals(10, new ConfigManager().load().cps);
        Files.writeString(CONFIG_FILE, "{\"cps\": 20,");
        assertEquals(10, new ConfigManager().load().cps);

        for (int[] cps : new int[][] {{0, 1}, {120, 60}}) {
            Files.writeString(CONFIG_FILE, "{\"cps\": " + cps[0] + ", \"mode\": \"FAST\", \"action\": \"SHOOT\", \"hudCorner\": null}");
            SyleVelConfig loaded = new ConfigManager().load();
            assertEquals(cps[1], loaded.cps);
            assertEquals(HudCorner.TOP_LEFT, loaded.hudCorner);
            assertEquals(AutomationMode.CLICK, loaded.mode);
            assertEquals(ActionType.ATTACK, loaded.action);
        }
    }
}
