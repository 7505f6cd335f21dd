/*
 * Lists the four HUD anchor corners with labels for command feedback and steps through them in
 * screen order.
 */
package com.sylevel.client.config;

public enum HudCorner {
    TOP_LEFT("Top Left"),
    TOP_RIGHT("Top Right"),
    BOTTOM_LEFT("Bottom Left"),
    BOTTOM_RIGHT("Bottom Right");

    private final String displayName;

    HudCorner(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Order goes clockwise around the screen, not in declaration order, so BOTTOM_LEFT wraps back
     * to TOP_LEFT.
     */
    public HudCorner next() {
        return switch (this) {
            case TOP_LEFT -> TOP_RIGHT;
            case TOP_RIGHT -> BOTTOM_RIGHT;
            case BOTTOM_LEFT -> TOP_LEFT;
            case BOTTOM_RIGHT -> BOTTOM_LEFT;
        };
    }
}
