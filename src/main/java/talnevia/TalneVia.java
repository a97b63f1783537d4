/*
 * Forge mod entry point for Minecraft 1.12.2 that passes pre-init to the side's proxy and
 * registers the forinto command when a server starts. Once the server has stopped, it clears all
 * pending server loops.
 */
package talnevia;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;

@Mod(modid = TalneVia.MODID, name = TalneVia.NAME, version = TalneVia.VERSION,
        acceptedMinecraftVersions = "[1.12.2]")
public class TalneVia {

    public static final String MODID   = "talnevia";
    public static final String NAME    = "Forinto";
    public static final String VERSION = "1.0";

    /**
     * FML sets this field to an instance of the class named for the running side before preInit
     * uses it.
     */
    @SidedProxy(clientSide = "talnevia.ClientProxy",
            serverSide = "talnevia.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandForinto());
    }

    @Mod.EventHandler
    public void serverStopped(FMLServerStoppedEvent event) {
        // Clearing prevents loops holding the stopped server and its senders from ticking on a
        // later server in the same process.
        CommandForinto.removeAll();
    }
}
