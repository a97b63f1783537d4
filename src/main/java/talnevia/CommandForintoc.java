/*
 * Client-side counterpart of forinto that sends each resolved command through
 * ClientCommandHandler. A call builds a ForintoLoop, runs its first value at once and keeps
 * unfinished loops in its own ACTIVE map under the sender. The client tick handler counts each
 * loop down and runs the next value when the countdown reaches zero. Its DISPATCH_CONTEXT is
 * separate from the server command's, so nesting depth and inherited variables pass only between
 * forintoc loops.
 */
package talnevia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CommandForintoc extends CommandBase {

    /**
     * Client loops per sender in start order, independent of the server command's map.
     */
    private static final Map<ICommandSender, List<ForintoLoop>> ACTIVE = new HashMap<>();

    private static final ForintoDispatchContext DISPATCH_CONTEXT = new ForintoDispatchContext();

    /**
     * Each command part is handed to the client command handler; the server argument is not used.
     */
    private static final ForintoLoop.Dispatcher CLIENT_DISPATCH = new ForintoLoop.Dispatcher() {
        public void dispatch(MinecraftServer server, ICommandSender sender, String command) {

            ClientCommandHandler.instance.func_71556_a(sender, command);
        }
    };

    public String func_71517_b() { return "forintoc"; }

    public String func_71518_a(ICommandSender sender) {
        return "/forintoc <start> <end> <tick delay> <command>";
    }

    public int func_82362_a() { return 0; }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException {

        // Parameters captured from the command event replace the given args once, then the field
        // is cleared.
        if (ForintoRawArgsCapture.lastRawForintocArgs != null) {
            args = ForintoRawArgsCapture.lastRawForintocArgs;
            ForintoRawArgsCapture.lastRawForintocArgs = null;
        }

        if (args.length < 4) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // A nonzero depth means this call was dispatched by a running forintoc iteration, which
        // then skips the stop check and adds a nested loop.
        final int callerDepth = DISPATCH_CONTEXT.depth;
        final Map<String, String> inheritedVars = DISPATCH_CONTEXT.inheritedVars;

        // A top-level call for a sender that still has running loops stops them instead of starting a new one.
        if (callerDepth == 0) {
            List<ForintoLoop> existing = ACTIVE.remove(sender);
            if (existing != null && !existing.isEmpty()) {
                // The removal itself stopped the running loops, so this call ends without starting
                // a new one.
                return;
            }
        }

        int start      = func_175755_a(args[0]);
        int end        = func_175755_a(args[1]);
        // A negative delay would be clamped to 0 by ForintoLoop as well.
        int tickDelay  = func_180528_a(args[2], 0);
        // The remaining arguments are rejoined with single spaces, keeping "||" separators and
        // @{...} placeholders intact.
        String command = String.join(" ",
                Arrays.copyOfRange(args, 3, args.length));

        ForintoLoop loop = new ForintoLoop(sender, server, start, end, tickDelay,
                command, CLIENT_DISPATCH,
                callerDepth, inheritedVars, DISPATCH_CONTEXT);

        List<ForintoLoop> list = ACTIVE.get(sender);
        if (list == null) {
            list = new ArrayList<ForintoLoop>();
            ACTIVE.put(sender, list);
        }
        list.add(loop);
        // The first value is dispatched immediately; a loop whose start equals its end is finished
        // here and removed at once.
        loop.runIteration();
        if (loop.isFinished()) {
            list.remove(loop);
            if (list.isEmpty()) ACTIVE.remove(sender);
        }
    }

    @SideOnly(Side.CLIENT)
    public static class TickHandler {

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty()) return;

            // When field_71439_g of the client instance is null, all pending loops are discarded
            // instead of being counted down.
            if (Minecraft.func_71410_x().field_71439_g == null) {
                ACTIVE.clear();
                return;
            }

            // Copies guard against dispatched commands that add or stop loops while this pass
            // iterates.
            for (List<ForintoLoop> list : new ArrayList<List<ForintoLoop>>(ACTIVE.values())) {
                Iterator<ForintoLoop> it = new ArrayList<ForintoLoop>(list).iterator();
                while (it.hasNext()) {
                    ForintoLoop loop = it.next();
                    // With delay 3 a loop runs again on the third tick after its last run; with
                    // delay 0 it runs once per tick.
                    loop.ticksUntilNext--;
                    if (loop.ticksUntilNext <= 0) {
                        loop.runIteration();
                        if (loop.isFinished()) list.remove(loop);
                    }
                }
            }
            // Drops senders whose last loop finished during this tick.
            ACTIVE.values().removeIf(List::isEmpty);
        }
    }
}
