// Stand-in for Minecraft's CommandException: a failed command, its message shown to the sender.
package net.minecraft.command;

public class CommandException extends Exception {

    public CommandException(String message, Object... args) {
        // Formats the message at once; Minecraft keeps a translation key and its arguments.
        super(String.format(message, args));
    }
}
