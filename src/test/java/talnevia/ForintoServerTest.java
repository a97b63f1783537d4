/*
 * Tests the forinto command on a server-side Loader by typing lines as the player, advancing ticks
 * and comparing the /say output captured from System.out. The Loader and the captured output are
 * shared by all tests, so a loop left running by one test would print into another test's results.
 */
package talnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Loader;

public class ForintoServerTest {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    private static Loader game;

    @BeforeClass
    public static void load() throws Exception {
        game = new Loader("server", "talnevia.TalneVia");
        // Autoflush puts each println into OUT at once; this is set after loading, so output
        // printed while loading is not captured.
        System.setOut(new PrintStream(OUT, true));
        // Runs the rest of its line as a new sender, as /execute does.
        ((CommandHandler) game.server.func_71187_D()).func_71560_a(new CommandBase() {
            public String func_71517_b() { return "as"; }
            public String func_71518_a(ICommandSender sender) { return "/as <command>"; }
            public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
                // A fresh player with a null position is a different sender from the Loader's
                // player.
                server.func_71187_D().func_71556_a(new EntityPlayerMP(null), String.join(" ", args));
            }
        });
    }

    private static String typed(String line) {
        OUT.reset();
        game.run(line);
        return OUT.toString();
    }

    private static String ticks(int count) {
        OUT.reset();
        for (int n = 0; n < count; n++) game.tick();
        return OUT.toString();
    }

    @Test
    public void loopRunsEachValueAfterTheDelay() {
        // Start 3 down to end 1 with delay 2: value 3 runs when typed, nothing runs on the next
        // tick, value 2 on the second, value 1 two ticks later, and the text after || runs after
        // each value.
        assertEquals("<Player> 3 of 3 from 3 at 12 64 -7\n<Player> next\n",
                typed("/forinto 3 1 2 say @{i} of @{i_c} from @{i_s} at @{x} @{y} @{z} || say next"));
        assertEquals("", ticks(1));
        assertEquals("<Player> 2 of 3 from 3 at 12 64 -7\n<Player> next\n", ticks(1));
        assertEquals("<Player> 1 of 3 from 3 at 12 64 -7\n<Player> next\n", ticks(2));
        assertEquals("", ticks(10));
    }

    @Test
    public void loopNestedInADelayedLoopCountsWithJ() {
        assertEquals("<Player> 1-1\n", typed("forinto 1 2 20 forinto 1 3 0 say @{i}-@{j}"));
        // The delay-0 inner loop still leaves 1-2 and 1-3 to later ticks, and the outer value 2
        // comes with all three of its inner values within ticks 20 to 29.
        assertEquals("<Player> 1-2\n<Player> 1-3\n", ticks(19));
        assertEquals("<Player> 2-1\n<Player> 2-2\n<Player> 2-3\n", ticks(10));
    }

    @Test
    public void loopsStartingLoopsOfOtherSendersKeepTicking() {
        typed("as forinto 1 2 1 as forinto 1 1 0 say a@{i}");
        typed("forinto 1 2 1 as forinto 1 1 0 say b@{i}");
        String out = ticks(1);
        // Using contains keeps the check from depending on which of the two lines prints first.
        assertTrue(out, out.contains("<Player> a2\n") && out.contains("<Player> b2\n"));
    }

    @Test
    public void secondTopLevelCallStopsTheLoops() {
        assertEquals("<Player> 1\n", typed("forinto 1 5 1 say @{i}"));
        // The same player calling forinto again while a loop runs starts nothing, and the first
        // loop prints no more either.
        assertEquals("", typed("forinto 1 5 1 say @{i}"));
        assertEquals("", ticks(10));
    }

    @Test
    public void badArgumentsStartNothing() {
        assertEquals("Usage: /forinto <start> <end> <tick delay> <command>\n", typed("forinto 1 2 0"));
        assertEquals("'x' is not a whole number\n", typed("forinto 1 x 0 say a"));
        assertEquals("-1 is too small: it must be at least 0\n", typed("forinto 1 2 -1 say a"));
        assertEquals("", ticks(5));
    }

    @Test
    public void logoutDropsThePlayersLoops() throws Exception {
        assertEquals("<Player> 1\n", typed("forinto 1 5 1 say @{i}"));
        game.leave();
        assertEquals("", ticks(10));
    }
}
