package xyz.Velvarex.ClearChat;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that answers the ccinfo, clearchat and c commands for players only.
 */
public class Main extends JavaPlugin implements Listener {

    // On enable of the plugin.

    @Override
    public void onEnable() {

        // Log that the plugin is enabled.

        System.out.print("[ClearChat] Enabled!");

        // Register this class as an event listener.

        Bukkit.getServer().getPluginManager().registerEvents(this, this);

        // This writes the bundled config.yml only when no file exists yet, so a server owner's
        // edits to message and prefix are kept.
        saveDefaultConfig();
    }

    // On Disable of the plugin.

    @Override
    public void onDisable() {

        // Log that the plugin is disabled.

        System.out.print("[ClearChat] Disabled!");
    }

    /**
     * Command names are matched ignoring case, and senders that are not players get no reply at
     * all.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String arg[]) {

        // If the sender is a player.

        if (sender instanceof Player) {

            // P will be the Player.
            Player p = (Player) sender;

            // If the commands are triggered, and the name is equal to ccinfo, then the code will continue.

            if (cmd.getName().equalsIgnoreCase("ccinfo")){

                // Strings so I can use them more.
                String one = "&7&m===========================================";
                String two = "&aThis plugin was created by &cExampleDev";
                String three = "&aThe plugin's version is &c1.0";
                // Colored Strings
                // No Config Method
                String oneColorized = ChatColor.translateAlternateColorCodes('&', one);
                String twoColorized = ChatColor.translateAlternateColorCodes('&', two);
                String threeColorized = ChatColor.translateAlternateColorCodes('&', three);

                // Send messages from a string. Since the strings are already translated using the alternate method.

                p.sendMessage(oneColorized);
                p.sendMessage(twoColorized);
                p.sendMessage(threeColorized);

                // Clickable links with tooltips.

                new FancyMessage("[Spigot]")
                        .color(ChatColor.GOLD)
                        .link("https://exampledev.example/spigot/")
                        .tooltip("Go to my Spigot page.")
                        .then(" | ")
                        .then("[Youtube]")
                        .color(ChatColor.RED)
                        .link("https://exampledev.example/youtube")
                        .tooltip("Go to my Youtube channel.")
                        .send(p);
                // The same strike-through line as the first one is repeated so the output is
                // framed above and below.
                p.sendMessage(oneColorized);

            }

            // If the commands are triggered, and the name is equal to clearchat, then the code will continue.

            if (cmd.getName().equalsIgnoreCase("clearchat")){

                // Strings so I can use them more.
                String one = "&7&m===========================================";
                String two = "&a/c &7 | &aClear the chat";
                String three = "&a/clearchat &7 | &aShows this help command.";
                String four = "&a/ccinfo &7 | &aShows information about the plugin.";
                // Colored Strings
                // No Config Method
                String oneColorized = ChatColor.translateAlternateColorCodes('&', one);
                String twoColorized = ChatColor.translateAlternateColorCodes('&', two);
                String threeColorized = ChatColor.translateAlternateColorCodes('&', three);
                String fourColorized = ChatColor.translateAlternateColorCodes('&', four);

                // Send messages from a string. Since the strings are already translated using the alternate method.

                p.sendMessage(oneColorized);
                p.sendMessage(twoColorized);
                p.sendMessage(threeColorized);
                p.sendMessage(fourColorized);
                p.sendMessage(oneColorized);

            }

            // If the commands are triggered, and the name is equal to c, then the code will continue.

            if (cmd.getName().equalsIgnoreCase("c")){

                // The message from the config.

                String message = getConfig().getString("message");
                // %Player% is matched case-sensitively and replaced before colour translation, so
                // only that exact spelling is filled in.
                String messageEdit = message.replace("%Player%", p.getName());
                String messageColorized = ChatColor.translateAlternateColorCodes('&', messageEdit);
                // The prefix is built before the permission check because both the clear broadcast
                // and the refusal message start with it.
                String prefixColorized = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));

                // Checks if the sender has the permission, if it does, the code will continue.

                if (p.hasPermission("ClearChat.use")) {

                    // Send 100 messages. As that will clear the chat.

                    for (int x=0;x<100;x++){
                        // Each empty broadcast goes to every online player, so the clear pushes
                        // 100 lines into everyone's chat, not just the sender's.
                        Bukkit.broadcastMessage("");
                    }

                    // Sends the prefixed message from the config after the 100 blank lines.

                    Bukkit.broadcastMessage(prefixColorized + messageColorized);
                    // Returning here keeps the refusal branch from also running for permitted
                    // players.
                    return true;
                }

                else{

                    // A string so I can use it easier. This is the no permissions message.

                    String nopermMessage = "&cYou do not have permissions to this command.";
                    String nopermmessageColorized = ChatColor.translateAlternateColorCodes('&', nopermMessage);
                    p.sendMessage(prefixColorized+nopermmessageColorized);

                }

            }

        }

        // Always returning true stops Bukkit from printing the command's usage text, even for
        // console senders.
        return true;
    }

}
