/*
 * Draws a four-line status box (enabled state, mode, action and CPS) placed a fixed margin from
 * the configured screen corner. render is the per-frame entry point and skips drawing when the HUD
 * flag is off, the debug overlay is open or there is no player. renderAt does the drawing and
 * returns the box it used, while measure computes the same box without drawing; both size the box
 * from buildLines and place it with getBounds. HudBounds.contains hit-tests that box against a
 * mouse position.
 */
package com.sylevel.client.hud;

import com.sylevel.client.config.HudCorner;
import com.sylevel.client.config.SyleVelConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class HudOverlay {
    /**
     * PADDING is the gap between the text and the box edge; MARGIN is the gap between the box and
     * the screen edge.
     */
    private static final int PADDING = 4;
    private static final int MARGIN = 8;

    private HudOverlay() {
    }

    public static void render(class_332 context, SyleVelConfig config) {
        if (!config.hudEnabled) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Hidden while the debug overlay is open or no player exists
        if (!client.method_53526().method_53536() && client.field_1724 != null) {
            renderAt(context, client.field_1772, config, false);
        }
    }

    public static HudBounds renderAt(class_332 context, class_327 textRenderer, SyleVelConfig config, boolean highlight) {
        List<String> lines = buildLines(config);
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, textRenderer.method_1727(line));
        }

        // Nine pixels per line, so four lines plus padding on top and bottom make a box 4×9+8 = 44
        // high.
        int lineHeight = 9;
        int height = lines.size() * lineHeight + PADDING * 2;
        // Width is the widest line plus padding on both sides, e.g. a 60-pixel line gives a
        // 68-wide box.
        width += PADDING * 2;

        HudBounds bounds = getBounds(context, config, width, height);
        // A highlighted box gets a more opaque black background; both colours are ARGB.
        context.method_25294(bounds.x(), bounds.y(), bounds.x() + bounds.width(), bounds.y() + bounds.height(), highlight ? 0xB0000000 : 0x90000000);

        int yOffset = PADDING;
        for (int i = 0; i < lines.size(); i++) {
            // Only the first line is coloured, green when enabled and red when disabled; the other
            // lines are white.
            int color = i == 0 ? (config.enabled ? 0xFF55FF55 : 0xFFFF5555) : 0xFFFFFFFF;
            context.method_51439(textRenderer, class_2561.method_43470(lines.get(i)), bounds.x() + PADDING, bounds.y() + yOffset, color, true);
            yOffset += lineHeight;
        }
        return bounds;
    }

    /**
     * Repeats renderAt's sizing so a caller can get the box without drawing; a change to line
     * height or padding must be made in both methods to keep them in agreement.
     */
    public static HudBounds measure(class_332 context, class_327 textRenderer, SyleVelConfig config) {
        int width = 0;
        List<String> lines = buildLines(config);
        for (String line : lines) {
            width = Math.max(width, textRenderer.method_1727(line));
        }
        int lineHeight = 9;
        int height = lines.size() * lineHeight + PADDING * 2;
        width += PADDING * 2;
        return getBounds(context, config, width, height);
    }

    private static List<String> buildLines(SyleVelConfig config) {
        List<String> lines = new ArrayList<>();
        lines.add(config.enabled ? "Enabled" : "Disabled");
        lines.add("Mode: " + config.mode.getDisplayName());
        lines.add("Action: " + config.action.getDisplayName());
        lines.add("CPS: " + config.cps);
        return lines;
    }

    private static HudBounds getBounds(class_332 context, SyleVelConfig config, int width, int height) {
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        HudCorner corner = config.hudCorner == null ? HudCorner.TOP_LEFT : config.hudCorner;
        // For right and bottom corners the box is pulled back by its own size plus the margin,
        // e.g. a 68-wide box on a 320-wide screen starts at x = 320 − 68 − 8 = 244.
        int x = switch (corner) {
            case TOP_LEFT, BOTTOM_LEFT -> MARGIN;
            case TOP_RIGHT, BOTTOM_RIGHT -> screenWidth - width - MARGIN;
        };
        int y = switch (corner) {
            case TOP_LEFT, TOP_RIGHT -> MARGIN;
            case BOTTOM_LEFT, BOTTOM_RIGHT -> screenHeight - height - MARGIN;
        };
        return new HudBounds(x, y, width, height);
    }

    public record HudBounds(int x, int y, int width, int height) {
        public boolean contains(double mouseX, double mouseY) {
            // Edges are inclusive, so a point exactly on the right or bottom border counts as
            // inside.
            return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
        }
    }
}
