// Stand-in for Minecraft's CommandHandler: holds commands by name and runs command lines, posting Forge's CommandEvent.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class CommandHandler implements ICommandManager {

    protected final Map<String, ICommand> commands = new HashMap<>();

    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public void func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    protected static String[] words(String line) {
        return (line.startsWith("/") ? line.substring(1) : line).split(" ");
    }

    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = words(line);
        ICommand command = commands.get(words[0]);
        if (command == null) {
            // Minecraft sends this to the sender as a chat error, not to standard output.
            System.out.println("Unknown command: " + words[0]);
            return 0;
        }
        CommandEvent event = new CommandEvent(command, Arrays.copyOfRange(words, 1, words.length));
        // A CommandEvent cannot be cancelled here, while Forge's patch skips the command when it
        // is.
        MinecraftForge.EVENT_BUS.post(event);
        try {
            command.func_184881_a(server, sender, event.getParameters());
            return 1;
        } catch (CommandException e) {
            System.out.println(e.getMessage());
            return 0;
        }
    }
}
