// Stand-in for Forge's FMLPreInitializationEvent: the mod's first loading step.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
