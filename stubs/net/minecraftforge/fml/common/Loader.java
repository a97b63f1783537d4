// Stand-in for Forge's mod loader and Minecraft's game loop: loads a mod for a side, then runs typed lines as the player's commands, 20 ticks a second.
package net.minecraftforge.fml.common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Loader {

    public final MinecraftServer server = new MinecraftServer();

    public final EntityPlayerMP player = new EntityPlayerMP(new BlockPos(12, 64, -7));

    private final boolean client;

    private final Object mod;

    // Creates the mod, fills its proxy for the side and runs its loading steps; "client" is single player.
    public Loader(String side, String modClass) throws Exception {
        client = side.equals("client");
        mod = Class.forName(modClass).newInstance();
        for (Field field : mod.getClass().getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(mod, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        // Forge also runs init and postInit between these two steps; this stub skips them.
        load(mod, new FMLPreInitializationEvent());
        load(mod, new FMLServerStartingEvent(server));
        if (client) Minecraft.func_71410_x().field_71439_g = player;
    }

    private static void load(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    // A line of the player's: on the client, the client's commands first, then the integrated server.
    public void run(String line) {
        if (!client || ClientCommandHandler.instance.func_71556_a(player, line) == 0) {
            server.func_71187_D().func_71556_a(player, line);
        }
    }

    public void tick() {
        // Server then client events, in turn on one thread; in the game the integrated server
        // ticks on its own thread, so that order is not fixed.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        if (client) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    // The player leaves: on the client, the world first, for one more tick, and then the integrated server stops.
    public void leave() throws Exception {
        if (client) {
            Minecraft.func_71410_x().field_71439_g = null;
            tick();
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        if (client) load(mod, new FMLServerStoppedEvent());
    }

    // Usage: Loader <server|client> <mod class>
    public static void main(String[] args) throws Exception {
        Loader game = new Loader(args[0], args[1]);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        String end = new String("end of input");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(end);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (String line; (line = lines.poll()) != null; ) {
                if (line == end) {
                    game.leave();
                    return;
                }
                game.run(line);
            }
            game.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}
