// Stand-in for Minecraft's game, run as a console in place of its window and keys. The player has one
// main-hand slot and the GUI is 427 x 240 until resized. Commands, one a line on standard input:
// hold <item> [count], drop, drop all, mods, screen, click <x> <y>, scroll <x> <y> <notches>,
// size <width> <height>, esc, quit.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Main {
    private static final List<String> SCREEN_COMMANDS = List.of("screen", "click", "scroll", "esc");

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft();
        LocalPlayer player = new LocalPlayer();
        MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (SCREEN_COMMANDS.contains(words[0]) && minecraft.screen == null) {
                System.out.println("No screen is open.");
                continue;
            }
            try {
                switch (words[0]) {
                    case "hold" -> {
                        Item item = Items.BY_ID.get(words[1]);
                        if (item == null) {
                            System.out.println("Unknown item: " + words[1]);
                            continue;
                        }
                        player.setMainHandItem(new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
                        System.out.println("Main hand: " + player.getMainHandItem());
                    }
                    case "drop" -> gameMode.dropItem(player, words.length > 1 && words[1].equals("all"));
                    case "mods" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).forEach(
                            api -> minecraft.setScreenAndShow(api.getModConfigScreenFactory().create(minecraft.screen)));
                    case "screen" -> {
                        System.out.println("Screen: " + minecraft.screen.getTitle().getString());
                        for (AbstractWidget widget : minecraft.screen.children()) {
                            if (widget.visible) {
                                System.out.println("  " + widget);
                            }
                        }
                    }
                    case "click" -> minecraft.screen.mouseClicked(Double.parseDouble(words[1]),
                            Double.parseDouble(words[2]));
                    case "scroll" -> minecraft.screen.mouseScrolled(Double.parseDouble(words[1]),
                            Double.parseDouble(words[2]), 0, Double.parseDouble(words[3]));
                    case "size" -> minecraft.resize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    case "esc" -> minecraft.screen.onClose();
                    default -> System.out.println("Unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Bad command: " + line + " (" + e + ")");
            }
        }
    }
}
