/*
 * Registers, on the client only, the forintoc command with Forge's client command handler and a
 * new instance of its TickHandler on the main event bus, after the shared pre-initialization runs.
 */
package talnevia;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        ClientCommandHandler.instance.func_71560_a(new CommandForintoc());
        MinecraftForge.EVENT_BUS.register(new CommandForintoc.TickHandler());
    }
}
