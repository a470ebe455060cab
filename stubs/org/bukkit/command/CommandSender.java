// Stand-in for the Bukkit API's CommandSender: an operator; keeps the messages sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public boolean isOp() {
        return true;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
