/*
 * Two automation modes, each with a chat label. next() toggles between them, and fromString gives
 * HOLD only for "hold" in any case and CLICK for everything else, including null.
 */
package com.sylevel.client.input;

public enum AutomationMode {
    CLICK("Click"),
    HOLD("Hold");

    private final String displayName;

    AutomationMode(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AutomationMode next() {
        return this == CLICK ? HOLD : CLICK;
    }

    public static AutomationMode fromString(String value) {
        return "hold".equalsIgnoreCase(value) ? HOLD : CLICK;
    }
}
