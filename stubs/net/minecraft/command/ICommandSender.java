// Stand-in for Minecraft's ICommandSender: who runs a command, and where.
package net.minecraft.command;

import net.minecraft.util.math.BlockPos;

public interface ICommandSender {

    BlockPos func_180425_c();
}
