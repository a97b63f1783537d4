// Stand-in for Minecraft's EntityPlayer: a command sender standing on a block.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.math.BlockPos;

public abstract class EntityPlayer implements ICommandSender {

    private final BlockPos position;

    protected EntityPlayer(BlockPos position) {
        this.position = position;
    }

    public BlockPos func_180425_c() {
        return position;
    }
}
