/*
 * Scrollable screen of thirteen toggles, one per tool-category flag, edited as local copies and
 * written to the shared settings only by Done. init lays the toggles out at unscrolled positions
 * recorded in two parallel lists, works out the scroll range from the screen height, and adds a
 * slider that serves as the scrollbar. Both the mouse wheel and the slider change scrollOffset.
 * updateOptionPositions then shifts each toggle up by that amount, and hides and disables any
 * toggle outside the list area. Cancel, Escape and Reset Defaults behave as on the main screen.
 */
package com.jacob.dontdroptools.client;

import com.jacob.dontdroptools.DontDropToolsConfig;
import com.jacob.dontdroptools.ModConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ToolCategoriesConfigScreen extends Screen {
    private static final int OPTION_WIDTH = 320;
    private static final int OPTION_HEIGHT = 20;
    private static final int ROW_SPACING = 24;
    /**
     * Top of the scrolling area, and the y of the first toggle before scrolling.
     */
    private static final int LIST_TOP = 28;
    /**
     * Room kept below the list for the bottom button row. The list ends at height minus this.
     */
    private static final int LIST_BOTTOM_MARGIN = 62;
    /**
     * One wheel notch moves the list by exactly one row.
     */
    private static final int SCROLL_STEP = ROW_SPACING;
    private static final int SCROLLBAR_WIDTH = 12;

    private final Screen parent;

    private boolean protectPickaxes;
    private boolean protectAxes;
    private boolean protectShovels;
    private boolean protectHoes;
    private boolean protectSwords;
    private boolean protectShears;
    private boolean protectFishingRods;
    private boolean protectBows;
    private boolean protectCrossbows;
    private boolean protectSpears;
    private boolean protectFlintAndSteel;
    private boolean protectBrush;
    private boolean protectOtherToolItems;

    private Button pickaxesButton;
    private Button axesButton;
    private Button shovelsButton;
    private Button hoesButton;
    private Button swordsButton;
    private Button shearsButton;
    private Button fishingRodsButton;
    private Button bowsButton;
    private Button crossbowsButton;
    private Button spearsButton;
    private Button flintAndSteelButton;
    private Button brushButton;
    private Button otherToolsButton;

    /**
     * Parallel lists: index i holds a toggle and its unscrolled y. Both are filled by
     * addToggleButton in creation order.
     */
    private final List<Button> optionButtons = new ArrayList<>();
    private final List<Integer> optionBaseY = new ArrayList<>();
    private int optionsLeft;
    /**
     * Height used for the scrollbar and the scroll range, never below 48.
     */
    private int listHeight;
    /**
     * Toggles whose top reaches this y are hidden. The mouse-wheel area also ends here.
     */
    private int maxListBottom;
    /**
     * Pixels the content is shifted up, kept within 0..maxScroll. It lives on the screen object,
     * so it survives a later init.
     */
    private double scrollOffset;
    /**
     * Zero when all toggles fit, which turns off wheel scrolling and hides the bar.
     */
    private double maxScroll;
    /**
     * Null before the first init. setScrollOffset and updateOptionPositions check for it because
     * init repositions the toggles before the bar is created.
     */
    private ScrollBarWidget scrollBar;

    public ToolCategoriesConfigScreen(Screen parent) {
        super(Component.literal("Tool Categories"));
        this.parent = parent;

        DontDropToolsConfig config = ModConfigManager.get();
        this.protectPickaxes = config.protectPickaxes;
        this.protectAxes = config.protectAxes;
        this.protectShovels = config.protectShovels;
        this.protectHoes = config.protectHoes;
        this.protectSwords = config.protectSwords;
        this.protectShears = config.protectShears;
        this.protectFishingRods = config.protectFishingRods;
        this.protectBows = config.protectBows;
        this.protectCrossbows = config.protectCrossbows;
        this.protectSpears = config.protectSpears;
        this.protectFlintAndSteel = config.protectFlintAndSteel;
        this.protectBrush = config.protectBrush;
        this.protectOtherToolItems = config.protectOtherToolItems;
    }

    @Override
    protected void init() {
        // init runs again whenever the layout is rebuilt. Old entries are dropped so the lists
        // hold only the new buttons and stay aligned by index.
        optionButtons.clear();
        optionBaseY.clear();
        // Must be set before the toggles are added, because addToggleButton places them at
        // optionsLeft.
        optionsLeft = (width - OPTION_WIDTH) / 2;
        int y = LIST_TOP;

        pickaxesButton = addToggleButton(y, () -> {
            protectPickaxes = !protectPickaxes;
            updateLabels();
        });
        y += ROW_SPACING;

        axesButton = addToggleButton(y, () -> {
            protectAxes = !protectAxes;
            updateLabels();
        });
        y += ROW_SPACING;

        shovelsButton = addToggleButton(y, () -> {
            protectShovels = !protectShovels;
            updateLabels();
        });
        y += ROW_SPACING;

        hoesButton = addToggleButton(y, () -> {
            protectHoes = !protectHoes;
            updateLabels();
        });
        y += ROW_SPACING;

        swordsButton = addToggleButton(y, () -> {
            protectSwords = !protectSwords;
            updateLabels();
        });
        y += ROW_SPACING;

        shearsButton = addToggleButton(y, () -> {
            protectShears = !protectShears;
            updateLabels();
        });
        y += ROW_SPACING;

        fishingRodsButton = addToggleButton(y, () -> {
            protectFishingRods = !protectFishingRods;
            updateLabels();
        });
        y += ROW_SPACING;

        bowsButton = addToggleButton(y, () -> {
            protectBows = !protectBows;
            updateLabels();
        });
        y += ROW_SPACING;

        crossbowsButton = addToggleButton(y, () -> {
            protectCrossbows = !protectCrossbows;
            updateLabels();
        });
        y += ROW_SPACING;

        spearsButton = addToggleButton(y, () -> {
            protectSpears = !protectSpears;
            updateLabels();
        });
        y += ROW_SPACING;

        flintAndSteelButton = addToggleButton(y, () -> {
            protectFlintAndSteel = !protectFlintAndSteel;
            updateLabels();
        });
        y += ROW_SPACING;

        brushButton = addToggleButton(y, () -> {
            protectBrush = !protectBrush;
            updateLabels();
        });
        y += ROW_SPACING;

        otherToolsButton = addToggleButton(y, () -> {
            protectOtherToolItems = !protectOtherToolItems;
            updateLabels();
        });

        maxListBottom = height - LIST_BOTTOM_MARGIN;
        // With the floor of 48, screens shorter than 110 give the scrollbar and scroll range 48,
        // while visibility still uses maxListBottom.
        listHeight = Math.max(48, maxListBottom - LIST_TOP);
        // The last toggle sits at 28 + 12 × 24 = 316 with no step after it, so the content spans
        // 316 + 20 − 28 = 308. At height 240 the list ends at 178 and is 150 tall, so maxScroll is
        // 158. At height 400 the list is 310 tall and maxScroll is 0.
        int totalContentHeight = y + OPTION_HEIGHT - LIST_TOP;
        maxScroll = Math.max(0, totalContentHeight - listHeight);
        // Clamps any offset kept from an earlier layout to the new range. This runs before the new
        // bar exists, which is why the bar is synced right after it is added.
        setScrollOffset(scrollOffset);

        // The bar sits 8 px right of the column and spans the list area.
        scrollBar = addRenderableWidget(new ScrollBarWidget(
                optionsLeft + OPTION_WIDTH + 8,
                LIST_TOP,
                SCROLLBAR_WIDTH,
                listHeight
        ));
        scrollBar.syncFromOffset();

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

        updateLabels();
        // Runs again now that the bar exists, so the bar gets its visibility and position and the
        // toggles are shifted by the current offset.
        updateOptionPositions();
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // The event is consumed only when there is something to scroll and the pointer is over the
        // column or the bar. A positive scrollY moves the content back toward the top: offset 48
        // with scrollY 1 gives 24.
        if (maxScroll > 0 && isInsideOptionList(mouseX, mouseY)) {
            setScrollOffset(scrollOffset - scrollY * SCROLL_STEP);
            return true;
        }

        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            minecraft.setScreenAndShow(parent);
        }
    }

    /**
     * Places the toggle at its unscrolled y and records it, so updateOptionPositions can later
     * shift it by the offset.
     */
    private Button addToggleButton(int y, Runnable onPress) {
        Button button = addRenderableWidget(Button.builder(Component.empty(), widget -> onPress.run())
                .bounds(optionsLeft, y, OPTION_WIDTH, OPTION_HEIGHT)
                .build());
        optionButtons.add(button);
        optionBaseY.add(y);
        return button;
    }

    /**
     * Changes the shared object in place, then writes every flag, including the two flags the main
     * screen edits.
     */
    private void saveValues() {
        DontDropToolsConfig config = ModConfigManager.get();
        config.protectPickaxes = protectPickaxes;
        config.protectAxes = protectAxes;
        config.protectShovels = protectShovels;
        config.protectHoes = protectHoes;
        config.protectSwords = protectSwords;
        config.protectShears = protectShears;
        config.protectFishingRods = protectFishingRods;
        config.protectBows = protectBows;
        config.protectCrossbows = protectCrossbows;
        config.protectSpears = protectSpears;
        config.protectFlintAndSteel = protectFlintAndSteel;
        config.protectBrush = protectBrush;
        config.protectOtherToolItems = protectOtherToolItems;
        ModConfigManager.save();
    }

    /**
     * Matches the defaults of the settings class, but changes only the local copies until Done.
     */
    private void applyDefaults() {
        protectPickaxes = true;
        protectAxes = true;
        protectShovels = true;
        protectHoes = true;
        protectSwords = true;
        protectShears = true;
        protectFishingRods = true;
        protectBows = true;
        protectCrossbows = true;
        protectSpears = true;
        protectFlintAndSteel = true;
        protectBrush = true;
        protectOtherToolItems = true;
    }

    private void updateLabels() {
        pickaxesButton.setMessage(toggleLabel("Protect Pickaxes", protectPickaxes));
        axesButton.setMessage(toggleLabel("Protect Axes", protectAxes));
        shovelsButton.setMessage(toggleLabel("Protect Shovels", protectShovels));
        hoesButton.setMessage(toggleLabel("Protect Hoes", protectHoes));
        swordsButton.setMessage(toggleLabel("Protect Swords", protectSwords));
        shearsButton.setMessage(toggleLabel("Protect Shears", protectShears));
        fishingRodsButton.setMessage(toggleLabel("Protect Fishing Rods", protectFishingRods));
        bowsButton.setMessage(toggleLabel("Protect Bows", protectBows));
        crossbowsButton.setMessage(toggleLabel("Protect Crossbows", protectCrossbows));
        spearsButton.setMessage(toggleLabel("Protect Spears", protectSpears));
        flintAndSteelButton.setMessage(toggleLabel("Protect Flint and Steel", protectFlintAndSteel));
        brushButton.setMessage(toggleLabel("Protect Brush", protectBrush));
        otherToolsButton.setMessage(toggleLabel("Protect Other Tool Items", protectOtherToolItems));
    }

    /**
     * Clamps the requested offset, moves the toggles, then moves the slider to match. With
     * maxScroll 158, a request of −24 gives 0 and a request of 200 gives 158.
     */
    private void setScrollOffset(double value) {
        if (maxScroll <= 0) {
            scrollOffset = 0;
        } else {
            scrollOffset = Math.max(0, Math.min(value, maxScroll));
        }
        updateOptionPositions();
        if (scrollBar != null) {
            scrollBar.syncFromOffset();
        }
    }

    private void updateOptionPositions() {
        // Rounded so the widgets land on whole pixels. An offset of 78.6 moves them by 79.
        int offset = (int) Math.round(scrollOffset);
        for (int i = 0; i < optionButtons.size(); i++) {
            Button button = optionButtons.get(i);
            int targetY = optionBaseY.get(i) - offset;
            button.setX(optionsLeft);
            button.setY(targetY);
            // A toggle is shown if any part of it overlaps the list area. It is also made inactive
            // when hidden, so it can't be clicked outside the list. At height 240 and full scroll
            // 158, the first toggle lands at −130 and is hidden, while the last lands at 158 and
            // is shown.
            boolean inView = targetY + OPTION_HEIGHT > LIST_TOP && targetY < maxListBottom;
            button.visible = inView;
            button.active = inView;
        }
        if (scrollBar != null) {
            // The bar is repositioned every time, so it follows the column after a layout change.
            // It is shown and usable only when scrolling is possible.
            scrollBar.visible = maxScroll > 0;
            scrollBar.active = maxScroll > 0;
            scrollBar.setX(optionsLeft + OPTION_WIDTH + 8);
            scrollBar.setY(LIST_TOP);
            scrollBar.setHeight(listHeight);
        }
    }

    private boolean isInsideOptionList(double mouseX, double mouseY) {
        // The area covers the column, the 8 px gap and the scrollbar, so the wheel also works over
        // the bar.
        int right = optionsLeft + OPTION_WIDTH + 8 + SCROLLBAR_WIDTH;
        return mouseX >= optionsLeft && mouseX <= right && mouseY >= LIST_TOP && mouseY <= maxListBottom;
    }

    private Component toggleLabel(String label, boolean value) {
        return Component.literal(label + ": " + (value ? "ON" : "OFF"));
    }

    /**
     * Slider whose value, from 0 to 1, maps to a fraction of maxScroll. applyValue turns user
     * input into an offset. syncFromOffset goes the other way by setting the value directly, so
     * the two never call each other in a loop.
     */
    private final class ScrollBarWidget extends AbstractSliderButton {
        private ScrollBarWidget(int x, int y, int width, int height) {
            super(x, y, width, height, Component.empty(), 0);
        }

        @Override
        protected void updateMessage() {
            // Keeps the text empty, so the slider shows only its handle.
            this.setMessage(Component.empty());
        }

        @Override
        protected void applyValue() {
            if (maxScroll > 0) {
                // For example, value 0.5 with maxScroll 158 gives offset 79. It writes the field
                // directly rather than through setScrollOffset, so the slider is not resynced from
                // itself.
                scrollOffset = value * maxScroll;
                updateOptionPositions();
            }
        }

        private void syncFromOffset() {
            if (maxScroll <= 0) {
                this.value = 0;
            } else {
                // For example, offset 79 of 158 gives value 0.5. When nothing can scroll the
                // handle rests at 0.
                this.value = scrollOffset / maxScroll;
            }
            updateMessage();
        }
    }
}
