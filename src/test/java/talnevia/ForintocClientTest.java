/*
 * Tests the forintoc command on a client-side Loader, which sends lines to the client command
 * handler first and also posts client tick events on each tick. A record command added here
 * collects each argument line it receives.
 */
package talnevia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.Loader;

public class ForintocClientTest {

    private static final List<String> RECEIVED = new ArrayList<>();

    private static Loader game;

    @BeforeClass
    public static void load() throws Exception {
        game = new Loader("client", "talnevia.TalneVia");
        // A client command as another client mod would register it.
        ClientCommandHandler.instance.func_71560_a(new CommandBase() {
            public String func_71517_b() { return "record"; }
            public String func_71518_a(ICommandSender sender) { return "/record <value>"; }
            public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
                RECEIVED.add(String.join(" ", args));
            }
        });
    }

    private static String ticks(int count) {
        RECEIVED.clear();
        for (int n = 0; n < count; n++) game.tick();
        return String.join(",", RECEIVED);
    }

    @Test
    public void loopRunsClientCommandsOnClientTicks() {
        RECEIVED.clear();
        // With delay 3, value 1 runs at once and value 2 runs on the third tick, and the loop ends
        // at end value 2.
        game.run("/forintoc 1 2 3 record @{i}");
        assertEquals("[1]", RECEIVED.toString());
        assertEquals("", ticks(2));
        assertEquals("2", ticks(1));
        assertEquals("", ticks(5));
    }

    @Test
    public void leavingTheWorldDropsTheLoops() throws Exception {
        game.run("forintoc 1 5 1 record @{i}");
        game.leave();
        // Restores the player that leave cleared, so the empty result shows the loops were
        // dropped, not only that no player was present.
        Minecraft.func_71410_x().field_71439_g = game.player;
        assertEquals("", ticks(10));
    }
}
