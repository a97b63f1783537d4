/*
 * Registers itself, the server tick handler and the raw-argument capture on the Forge event bus
 * during pre-init. When a server-side player logs out, that player's forinto loops are discarded.
 */
package talnevia;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new CommandForinto.TickHandler());
        MinecraftForge.EVENT_BUS.register(new ForintoRawArgsCapture());
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            CommandForinto.removeSender(event.player);
        }
    }
}
