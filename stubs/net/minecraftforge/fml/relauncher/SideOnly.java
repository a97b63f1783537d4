// Stand-in for Forge's @SideOnly: marks what exists on one side only.
package net.minecraftforge.fml.relauncher;

/**
 * Removes nothing here; Forge strips such members from the other side.
 */
public @interface SideOnly {

    Side value();
}
