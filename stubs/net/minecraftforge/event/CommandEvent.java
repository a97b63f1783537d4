// Stand-in for Forge's CommandEvent: posted before a command runs, with the arguments it will get.
package net.minecraftforge.event;

import net.minecraft.command.ICommand;
import net.minecraftforge.fml.common.eventhandler.Event;

public class CommandEvent extends Event {

    private final ICommand command;
    private final String[] parameters;

    /**
     * Has no sender and cannot be canceled, unlike Forge's CommandEvent.
     */
    public CommandEvent(ICommand command, String[] parameters) {
        this.command = command;
        this.parameters = parameters;
    }

    public ICommand getCommand() { return command; }

    public String[] getParameters() { return parameters; }
}
