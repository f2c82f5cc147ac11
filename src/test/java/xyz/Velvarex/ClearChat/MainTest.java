/*
 * Drives the plugin named in plugin.yml through the stub server and checks the exact strings each
 * sender received. Each run call replaces the server field with a fresh server over the same
 * temporary plugins folder, so later lookups read the newest one.
 */
package xyz.Velvarex.ClearChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    private static final String FRAME = "§7§m===========================================";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server;

    private List<String> run(String... lines) throws Exception {
        // A leading + makes Steve an op, which in the stub passes every permission check.
        server = new Server(plugins.getRoot(), "+Steve", "Alex");
        for (String line : lines) {
            server.dispatch(line);
        }
        return server.players.get("Alex").received;
    }

    @Test
    public void clearFromOpReachesEveryoneWithTheConfiguredMessage() throws Exception {
        List<String> alex = run("Steve /C");
        assertTrue(server.getPluginManager().listeners.get(0) instanceof Main);
        assertEquals(alex, server.players.get("Steve").received);
        // A clear is 100 empty lines and then the notice at index 100.
        assertEquals(Collections.nCopies(100, ""), alex.subList(0, 100));
        assertEquals("§8[§cClearChat§8] §aThe chat was cleared by §cSteve§a.", alex.get(100));
        // The next run reuses this folder, so its new plugin reads this file instead of the
        // default; & codes become § codes and only %Player% is replaced.
        Files.writeString(plugins.getRoot().toPath().resolve("ClearChat/config.yml"), "prefix: '&1[Mod] '\nmessage: '%Player% %player%'\n");
        assertEquals("§1[Mod] Steve %player%", run("Steve /c").get(100));
    }

    @Test
    public void onlyThePermittedPlayerClearsAndTheConsoleGetsNoReply() throws Exception {
        // Only Alex's refusal is expected; the console, though it passes every permission check,
        // gets no reply to any of its three commands.
        List<String> alex = run("Alex /c", "console /c", "console /ccinfo", "console /clearchat");
        assertEquals(List.of("§8[§cClearChat§8] §cYou do not have permissions to this command."), alex);
        assertEquals(List.of(), server.players.get("Steve").received);
        assertEquals(List.of(), server.console.received);
    }

    @Test
    public void infoAndHelpAreFramedColouredLines() throws Exception {
        assertEquals(List.of(FRAME, "§a/c §7 | §aClear the chat", "§a/clearchat §7 | §aShows this help command.",
                "§a/ccinfo §7 | §aShows information about the plugin.", FRAME), run("Alex /clearchat", "Steve /ccinfo"));
        List<String> info = server.players.get("Steve").received;
        assertEquals(List.of(FRAME, "§aThis plugin was created by §cExampleDev", "§aThe plugin's version is §c1.0"), info.subList(0, 3));
        assertTrue(info.get(3).matches(".*spigot/.*Spigot page.*youtube.*Youtube channel.*"));
        assertEquals(List.of(FRAME), info.subList(4, info.size()));
    }
}
