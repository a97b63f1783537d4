/*
 * Copies the parameters of forinto and forintoc command events into static fields at highest
 * priority, before the command runs. The commands read and clear them, using them in place of the
 * args they were given.
 */
package talnevia;

import net.minecraft.command.ICommand;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ForintoRawArgsCapture {

    // Arguments of the latest forinto/forintoc call as seen by the command event, read once by the command.
    public static String[] lastRawForintoArgs  = null;

    public static String[] lastRawForintocArgs = null;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onCommand(CommandEvent event) {
        ICommand cmd = event.getCommand();
        // Events without a command are ignored.
        if (cmd == null) return;
        String name = cmd.func_71517_b();
        if ("forinto".equals(name)) {

            // Cloning keeps later changes to the event's array out of the stored copy.
            lastRawForintoArgs  = event.getParameters().clone();

        } else if ("forintoc".equals(name)) {
            lastRawForintocArgs = event.getParameters().clone();
        }
    }
}
