// Stand-in for Minecraft's Minecraft: the open screen and the GUI's size.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen screen;
    private int guiWidth = 427;
    private int guiHeight = 240;

    /**
     * Opens the screen at the GUI's size; null goes back to the game.
     */
    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        System.out.println("Screen: " + (screen == null ? "none" : screen.getTitle().getString()));
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    /**
     * A window resize: the open screen is initialised again at the new size.
     */
    public void resize(int width, int height) {
        guiWidth = width;
        guiHeight = height;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
