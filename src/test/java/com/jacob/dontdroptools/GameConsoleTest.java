package com.jacob.dontdroptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a player does it: the game started by the launcher in a child JVM, fed console commands.
 */
class GameConsoleTest {
    private static final String BLOCKED = "[overlay] [Don't Drop Tools] You cannot drop this protected item.";

    @TempDir
    Path gameDir;

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher",
                "--gameDir", gameDir.toString()).redirectErrorStream(true).start();
        try (OutputStream input = game.getOutputStream()) {
            input.write(String.join("\n", commands).getBytes());
        }
        String output = new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    private String config() throws Exception {
        return Files.readString(gameDir.resolve("config/dont_drop_tools.properties"));
    }

    @Test
    void startInitializesTheModAndWritesDefaults() throws Exception {
        assertTrue(play().contains("Don't Drop Tools client initialized."));
        assertEquals(15, config().lines().filter(line -> line.endsWith("=true")).count());
    }

    @Test
    void protectedToolsStayInHand() throws Exception {
        String output = play("hold diamond_pickaxe", "drop", "drop all", "hold stick 5", "drop");
        assertEquals(2, output.lines().filter(BLOCKED::equals).count());
        assertFalse(output.contains("Dropped 1 diamond_pickaxe"));
        assertTrue(output.contains("Dropped 1 stick; main hand: 4 stick"));

        Files.writeString(gameDir.resolve("config/dont_drop_tools.properties"),
                "showBlockMessage=false\n");
        output = play("hold diamond_axe", "drop all");
        assertFalse(output.contains("Dropped") || output.contains(BLOCKED));
    }

    @Test
    void settingsScreenSavesOnlyOnDone() throws Exception {
        String output = play("mods", "click 60 60", "click 200 220", "mods", "click 60 84", "esc",
                "mods", "click 60 60", "size 427 400", "screen", "click 300 380", "screen", "click 60 60",
                "click 100 380");
        int off = output.indexOf("\"Mod Enabled: OFF\"");
        assertTrue(off >= 0 && output.indexOf("\"Mod Enabled: ON\"", off) > off, output);
        assertTrue(output.endsWith("Screen: none\n"));
        assertTrue(config().contains("enabled=false") && config().contains("showBlockMessage=true"));
    }

    @Test
    void toolCategoriesScreenSavesOnlyOnDone() throws Exception {
        String output = play("mods", "click 60 108", "click 60 36", "click 200 220", "click 60 108",
                "click 60 132", "size 427 400", "click 100 380");
        assertTrue(output.endsWith("Screen: Tool Categories\nScreen: Don't Drop Tools Settings\n"), output);
        assertTrue(config().contains("protectSwords=false") && config().contains("protectPickaxes=true"));
    }
}
