// Stand-in for the Minecraft server: loads the plugin and hands it the typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final CommandSender console = new CommandSender("console", true);
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<?, ?> commands;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder, String... names) throws Exception {
        Bukkit.server = this;
        for (String name : names) {
            Player player = new Player(name.replaceFirst("^\\+", ""), name.startsWith("+"));
            players.put(player.getName(), player);
        }
        Map<String, Object> description;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Reaches only the players, not the console, and returns nothing, whereas Bukkit's broadcast
     * also reaches the console and returns the count of recipients.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
    }

    public void dispatch(String line) {
        String[] words = line.split(" ");
        CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
        String label = words[1].substring(1);
        for (Object name : commands.keySet()) {
            if (label.equalsIgnoreCase((String) name)) {
                // The boolean result is dropped, so unlike Bukkit no usage text follows a false
                // return.
                plugin.onCommand(sender, new Command((String) name), label, Arrays.copyOfRange(words, 2, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.dispatch(line);
        }
        server.plugin.onDisable();
    }
}
