// Stand-in for Minecraft's /say: prints the text as the player's chat line.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class CommandBroadcast extends CommandBase {

    public String func_71517_b() { return "say"; }

    public String func_71518_a(ICommandSender sender) { return "/say <text>"; }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Prints a fixed name to standard output; Minecraft's /say sends "[name] text" to all
        // players.
        System.out.println("<Player> " + String.join(" ", args));
    }
}
