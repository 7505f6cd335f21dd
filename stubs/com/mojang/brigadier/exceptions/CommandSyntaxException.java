// Stand-in for Brigadier's CommandSyntaxException (library not served here): a typed command that
// could not be parsed, with a message that says why.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
