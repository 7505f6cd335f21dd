/*
 * Holds the mod's settings as public fields that Gson fills by name; any field missing from the
 * file keeps the default set here.
 */
package com.sylevel.client.config;

import com.sylevel.client.input.ActionType;
import com.sylevel.client.input.AutomationMode;

public final class SyleVelConfig {
    public boolean enabled = false;
    public AutomationMode mode = AutomationMode.CLICK;
    public ActionType action = ActionType.ATTACK;
    public int cps = 10;
    public boolean hudEnabled = true;
    public HudCorner hudCorner = HudCorner.TOP_LEFT;

    /**
     * Restores the invariants after load and before save: cps is pulled into 1–60, so 0 becomes 1
     * and 90 becomes 60, and null enums, which Gson leaves for unknown names, revert to their
     * defaults.
     */
    public void clamp() {
        this.cps = Math.max(1, Math.min(60, this.cps));
        if (mode == null) {
            mode = AutomationMode.CLICK;
        }
        if (action == null) {
            action = ActionType.ATTACK;
        }
        if (hudCorner == null) {
            hudCorner = HudCorner.TOP_LEFT;
        }
    }
}
