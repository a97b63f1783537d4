// Stand-in for Forge's ClientCommandHandler: runs the client-side commands registered with it.
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler extends CommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private ClientCommandHandler() {
        super(null);
    }

    // A line of a held command counts as handled even when it fails; any other line is left to the server.
    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        if (!commands.containsKey(words(line)[0])) return 0;
        super.func_71556_a(sender, line);
        return 1;
    }
}
