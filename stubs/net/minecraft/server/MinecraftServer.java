// Stand-in for Minecraft's server: its command manager, which knows /say.
package net.minecraft.server;

import net.minecraft.command.CommandBroadcast;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;

public class MinecraftServer {

    private final CommandHandler commandManager = new CommandHandler(this);

    public MinecraftServer() {
        // Only /say is registered here, unlike Minecraft's server with all its commands.
        commandManager.func_71560_a(new CommandBroadcast());
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }
}
