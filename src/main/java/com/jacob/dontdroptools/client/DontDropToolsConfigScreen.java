/*
 * Main settings screen. It edits the master switch and the block-message flag as local copies
 * taken when the screen is built, and links to the category screen. Done copies both values into
 * the shared settings and writes the file. Cancel and Escape return to the parent without writing.
 * Reset Defaults changes only the local copies, so it takes effect only after Done.
 */
package com.jacob.dontdroptools.client;

import com.jacob.dontdroptools.DontDropToolsConfig;
import com.jacob.dontdroptools.ModConfigManager;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class DontDropToolsConfigScreen extends Screen {
    private static final int OPTION_WIDTH = 320;
    private static final int OPTION_HEIGHT = 20;
    private static final int ROW_SPACING = 24;

    private final Screen parent;
    /**
     * Pending values. The shared settings stay untouched until saveValues.
     */
    private boolean enabled;
    private boolean showBlockMessage;

    /**
     * Kept so updateLabels can rewrite their text after every toggle.
     */
    private Button enabledButton;
    private Button showMessageButton;

    public DontDropToolsConfigScreen(Screen parent) {
        super(Component.literal("Don't Drop Tools Settings"));
        this.parent = parent;

        DontDropToolsConfig config = ModConfigManager.get();
        this.enabled = config.enabled;
        this.showBlockMessage = config.showBlockMessage;
    }

    @Override
    protected void init() {
        // Centres the 320-wide column. For example, a 480-wide screen gives left = 80.
        int left = (width - OPTION_WIDTH) / 2;
        int y = 56;

        enabledButton = addToggleButton(left, y, () -> {
            enabled = !enabled;
            updateLabels();
        });
        y += ROW_SPACING;

        showMessageButton = addToggleButton(left, y, () -> {
            showBlockMessage = !showBlockMessage;
            updateLabels();
        });
        y += ROW_SPACING;

        // The category screen receives this same object as its parent. Going back therefore reuses
        // it, and the pending toggles here survive the trip.
        addRenderableWidget(Button.builder(Component.literal("Tool Categories..."), button -> {
            if (minecraft != null) {
                minecraft.setScreenAndShow(new ToolCategoriesConfigScreen(this));
            }
        }).bounds(left, y, OPTION_WIDTH, OPTION_HEIGHT).build());

        // Bottom row: three 100-wide buttons spaced 2 apart, 304 wide in all, centred by starting
        // 152 left of the middle. For example, width 480 gives x = 88, 190 and 292.
        int buttonY = height - 28;
        int buttonLeft = width / 2 - 152;

        addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            saveValues();
            onClose();
        }).bounds(buttonLeft, buttonY, 100, OPTION_HEIGHT).build());

        addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
                .bounds(buttonLeft + 102, buttonY, 100, OPTION_HEIGHT)
                .build());

        addRenderableWidget(Button.builder(Component.literal("Reset Defaults"), button -> {
            applyDefaults();
            updateLabels();
        }).bounds(buttonLeft + 204, buttonY, 100, OPTION_HEIGHT).build());

        // The buttons are built with empty text, and this fills them in. It must come after both
        // toggle buttons exist, because updateLabels uses both fields.
        updateLabels();
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            minecraft.setScreenAndShow(parent);
        }
    }

    private Button addToggleButton(int left, int y, Runnable onPress) {
        return addRenderableWidget(Button.builder(Component.empty(), button -> onPress.run())
                .bounds(left, y, OPTION_WIDTH, OPTION_HEIGHT)
                .build());
    }

    /**
     * Changes the shared object in place, then writes every flag, including category flags the
     * other screen may already have saved.
     */
    private void saveValues() {
        DontDropToolsConfig config = ModConfigManager.get();
        config.enabled = enabled;
        config.showBlockMessage = showBlockMessage;
        ModConfigManager.save();
    }

    private void applyDefaults() {
        enabled = true;
        showBlockMessage = true;
    }

    private void updateLabels() {
        enabledButton.setMessage(toggleLabel("Mod Enabled", enabled));
        showMessageButton.setMessage(toggleLabel("Show Block Message", showBlockMessage));
    }

    private Component toggleLabel(String label, boolean value) {
        return Component.literal(label + ": " + (value ? "ON" : "OFF"));
    }
}
