/*
 * Three click actions, each with a chat label and a short command name. next() cycles them in
 * declaration order, getKeyBinding maps each one to one of the client's class_304 bindings, and
 * fromString parses either the enum word or the command name.
 */
package com.sylevel.client.input;

import net.minecraft.class_304;
import net.minecraft.class_310;

public enum ActionType {
    ATTACK("Left Click", "left"),
    USE("Right Click", "right"),
    PICK("Pick Block", "middle");

    private final String displayName;
    private final String commandName;

    ActionType(String displayName, String commandName) {
        this.displayName = displayName;
        this.commandName = commandName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCommandName() {
        return commandName;
    }

    /**
     * Wraps PICK back to ATTACK, so repeated calls loop through all three.
     */
    public ActionType next() {
        return switch (this) {
            case ATTACK -> USE;
            case USE -> PICK;
            case PICK -> ATTACK;
        };
    }

    public class_304 getKeyBinding(class_310 client) {
        return switch (this) {
            case ATTACK -> client.field_1690.field_1886;
            case USE -> client.field_1690.field_1904;
            case PICK -> client.field_1690.field_1871;
        };
    }

    /**
     * Matching ignores case, so "Use" and "RIGHT" both give USE. A null or unknown value matches
     * nothing and falls through to ATTACK.
     */
    public static ActionType fromString(String value) {
        if ("attack".equalsIgnoreCase(value)) {
            return ATTACK;
        }
        if ("use".equalsIgnoreCase(value)) {
            return USE;
        }
        if ("pick".equalsIgnoreCase(value)) {
            return PICK;
        }
        for (ActionType type : values()) {
            if (type.commandName.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return ATTACK;
    }
}
