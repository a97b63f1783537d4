// Stand-in for Minecraft's WrongUsageException: a command called with the wrong arguments.
package net.minecraft.command;

public class WrongUsageException extends CommandException {

    public WrongUsageException(String usage, Object... args) {
        super("Usage: " + usage, args);
    }
}
