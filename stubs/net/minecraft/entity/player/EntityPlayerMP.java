// Stand-in for Minecraft's EntityPlayerMP: the server's player.
package net.minecraft.entity.player;

import net.minecraft.util.math.BlockPos;

public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(BlockPos position) {
        super(position);
    }
}
