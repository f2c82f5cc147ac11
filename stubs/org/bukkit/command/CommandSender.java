// Stand-in for the Bukkit API's command sender: prints and keeps every message it receives.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        received.add(message);
    }
}
