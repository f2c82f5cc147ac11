// Stand-in for Fanciful's FancyMessage: builds the chat JSON of its parts with Gson and sends it.
package mkremins.fanciful;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FancyMessage {
    private final JsonArray parts = new JsonArray();
    private JsonObject part;

    public FancyMessage(String text) {
        then(text);
    }

    public FancyMessage then(String text) {
        part = new JsonObject();
        part.addProperty("text", text);
        parts.add(part);
        return this;
    }

    public FancyMessage color(ChatColor color) {
        part.addProperty("color", color.name().toLowerCase());
        return this;
    }

    public FancyMessage link(String url) {
        return event("clickEvent", "open_url", url);
    }

    public FancyMessage tooltip(String text) {
        return event("hoverEvent", "show_text", text);
    }

    private FancyMessage event(String kind, String action, String value) {
        JsonObject event = new JsonObject();
        event.addProperty("action", action);
        event.addProperty("value", value);
        part.add(kind, event);
        return this;
    }

    /**
     * Sends the JSON as a plain chat message, so it arrives as raw text, whereas Fanciful delivers
     * it as formatted chat.
     */
    public void send(Player player) {
        JsonObject message = new JsonObject();
        message.addProperty("text", "");
        message.add("extra", parts);
        player.sendMessage(message.toString());
    }
}
