/*
 * Runs the stub server end to end, passing player names to Bukkit.main as joins and comparing all
 * it prints. Files in plugins/FirstJoin are cleared before each test but kept between runs inside
 * one, so a later run sees the players saved by an earlier one.
 */
package me.fennoro.fj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class FirstJoinTest {

    private final Path folder = Path.of("plugins", "FirstJoin");
    /**
     * The field keeps this logger, named like the plugin, alive with its handler for
     * JavaPlugin.getLogger to find.
     */
    private final Logger logger = Logger.getLogger("FirstJoin");

    @BeforeEach
    public void emptyFolder() throws Exception {
        Files.createDirectories(folder);
        for (File file : folder.toFile().listFiles()) {
            file.delete();
        }
    }

    // Starts the server with these players and returns what its console printed
    private String run(String... names) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps the § of colour codes intact.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            Bukkit.main(names);
        } finally {
            System.setOut(out);
        }
        return console.toString("UTF-8");
    }

    @Test
    public void firstJoinsThenRestart() throws Exception {
        // Commands print before the welcome lines; Ann's second join is no first join and keeps
        // only the default message.
        assertEquals("/give Ann bread\n§eWelcome §6Ann!\n§7Ann is player 1\nAnn joined the game\n"
                + "/give Ben bread\n§eWelcome §6Ben!\n§7Ben is player 2\nBen joined the game\nAnn joined the game\n",
                run("Ann", "Ben", "Ann"));

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        logger.addHandler(handler);
        assertEquals("Ann joined the game\n/give Cy bread\n§eWelcome §6Cy!\n§7Cy is player 3\nCy joined the game\n", run("Ann", "Cy"));
        // StreamHandler buffers records, so flush before reading the log.
        handler.flush();
        assertTrue(log.toString().contains("INFO: 2 unique players found."));
        assertTrue(Files.readString(folder.resolve("ServerData.yml")).contains("Unique_Players: 3"));
    }

    @Test
    public void replacedJoinMessageAndCommandsOnEveryJoin() throws Exception {
        String commands = "Commands:\n  First_Join_Only: false\n  Commands: ['op %player%']\nReplace_Join_Message: true\n";
        Files.writeString(folder.resolve("config.yml"), commands + "First_Join_Message: ['&aHi %name%', 'Last %name%']");
        // With replacement on, Ann's first join prints the configured lines instead of the default
        // message, and her second join still runs the command.
        assertEquals("/op Ann\n§aHi Ann\nLast Ann\n/op Ann\nAnn joined the game\n", run("Ann", "Ann"));

        // An empty message list leaves Ben's default join message in place.
        Files.writeString(folder.resolve("config.yml"), commands + "First_Join_Message: []");
        assertEquals("/op Ben\nBen joined the game\n", run("Ben"));
    }
}
