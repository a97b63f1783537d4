// Stand-in for Minecraft's CommandBase: the number parsing that commands share.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {

    public static int func_175755_a(String input) throws CommandException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            // Minecraft throws NumberInvalidException with a translation key, not this message.
            throw new CommandException("'%s' is not a whole number", input);
        }
    }

    public static int func_180528_a(String input, int min) throws CommandException {
        int value = func_175755_a(input);
        if (value < min) throw new CommandException("%s is too small: it must be at least %s", value, min);
        return value;
    }
}
