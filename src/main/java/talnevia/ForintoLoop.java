/*
 * Holds the state of one counting loop and runs one value per call to runIteration. Each iteration
 * builds a variable map from inherited variables, this loop's index, count and start, plus the
 * sender's x, y and z. It substitutes every @{name} in the template, then dispatches each
 * "||"-separated part. While dispatching, it sets the shared context to depth + 1 and its own
 * variables, so nested loops pick a new index name and can use outer values; the context is
 * restored afterwards.
 */
package talnevia;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class ForintoLoop {

    public interface Dispatcher {

        void dispatch(MinecraftServer server, ICommandSender sender, String command);
    }

    public final ICommandSender sender;
    public final MinecraftServer server;
    public final int end;
    public final int step;
    public final int tickDelay;
    public final String commandTemplate;
    public final int startValue;
    public final int count;
    public final Dispatcher dispatcher;
    public final int depth;
    public final Map<String, String> inheritedVars;
    public final ForintoDispatchContext dispatchContext;

    public int current;
    public int ticksUntilNext;

    public ForintoLoop(ICommandSender sender, MinecraftServer server,
                       int start, int end, int tickDelay, String commandTemplate,
                       Dispatcher dispatcher, int depth,
                       Map<String, String> inheritedVars,
                       ForintoDispatchContext dispatchContext) {
        this.sender          = sender;
        this.server          = server;
        this.end             = end;
        // Example: start 5 and end 2 give step -1 and count 4, visiting 5, 4, 3, 2.
        this.step            = (end >= start) ? 1 : -1;
        this.tickDelay       = Math.max(0, tickDelay);
        this.commandTemplate = commandTemplate;
        this.startValue      = start;
        this.count           = Math.abs(end - start) + 1;
        this.dispatcher      = dispatcher;
        this.depth           = depth;
        this.inheritedVars   = inheritedVars;
        this.dispatchContext = dispatchContext;

        this.current = start;
        this.ticksUntilNext = this.tickDelay;
    }

    /**
     * Depth 0 uses i, depth 1 uses j, and any deeper loop uses k, overwriting an inherited k in
     * its variable map.
     */
    public String indexName() {
        if (depth <= 0) return "i";
        if (depth == 1) return "j";
        return "k";
    }

    /**
     * A loop from 1 to 3 reports finished once current reaches 4, and one from 3 to 1 once current
     * reaches 0.
     */
    public boolean isFinished() {
        return step > 0 ? current > end : current < end;
    }


    public void runIteration() {

        // The inherited map is copied so it stays unchanged; insertion order puts outer values
        // first and lets this loop's entries override them.
        Map<String, String> vars = new LinkedHashMap<String, String>(inheritedVars);
        String n = indexName();

        vars.put(n, Integer.toString(current));

        vars.put(n + "_c", Integer.toString(count));

        vars.put(n + "_s", Integer.toString(startValue));

        // When the sender has no position, x, y and z are not set, and their placeholders stay as
        // literal text.
        BlockPos pos = sender.func_180425_c();
        if (pos != null) {
            vars.put("x", Integer.toString(pos.func_177958_n()));
            vars.put("y", Integer.toString(pos.func_177956_o()));
            vars.put("z", Integer.toString(pos.func_177952_p()));
        }

        String resolved = commandTemplate;
        for (Map.Entry<String, String> e : vars.entrySet()) {
            // Replacement is literal text; a placeholder with no matching variable is left as
            // written.
            resolved = resolved.replace("@{" + e.getKey() + "}", e.getValue());
        }

        // Nested loops started by the dispatched commands see the next depth and these variables.
        int prevDepth = dispatchContext.depth;
        Map<String, String> prevVars = dispatchContext.inheritedVars;
        dispatchContext.depth         = depth + 1;
        dispatchContext.inheritedVars = vars;
        try {

            // Each "||"-separated part runs as its own command.
            for (String part : resolved.split("\\s*\\|\\|\\s*")) {
                part = part.trim();
                if (!part.isEmpty()) dispatcher.dispatch(server, sender, part);
            }
        } finally {
            // The restore runs even if a dispatch throws, so later top-level calls do not see a
            // leftover depth above 0.
            dispatchContext.depth         = prevDepth;
            dispatchContext.inheritedVars = prevVars;
        }

        // Advancing after dispatch means isFinished turns true right after the last value has run.
        current += step;
        ticksUntilNext = tickDelay;
    }
}
