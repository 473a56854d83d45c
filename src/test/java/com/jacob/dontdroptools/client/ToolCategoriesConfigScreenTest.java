package com.jacob.dontdroptools.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;

import org.junit.jupiter.api.Test;

class ToolCategoriesConfigScreenTest {
    private final Minecraft minecraft = new Minecraft();
    private final ToolCategoriesConfigScreen screen = new ToolCategoriesConfigScreen(null);

    private AbstractWidget row(String label) {
        return screen.children().stream()
                .filter(widget -> widget.getMessage().getString().startsWith(label))
                .findFirst().orElseThrow();
    }

    private AbstractWidget scrollBar() {
        return screen.children().stream()
                .filter(widget -> widget instanceof AbstractSliderButton)
                .findFirst().orElseThrow();
    }

    @Test
    void scrollingIsClampedToTheRows() {
        screen.init(minecraft, 427, 240);
        assertFalse(screen.mouseScrolled(20, 100, 0, -1));
        screen.mouseScrolled(60, 100, 0, 2);
        assertEquals(28, row("Protect Pickaxes").getY());
        screen.mouseScrolled(60, 100, 0, -3);
        assertEquals(28 - 72, row("Protect Pickaxes").getY());
        screen.mouseClicked(387, 100);
        assertEquals(28 - 79, row("Protect Pickaxes").getY());
        screen.mouseScrolled(60, 100, 0, -100);
        assertEquals(158, row("Protect Other Tool Items").getY());

        screen.init(minecraft, 427, 300);
        assertEquals(316 - 98, row("Protect Other Tool Items").getY());
    }

    @Test
    void onlyRowsInsideTheListAreShownAndClickable() {
        screen.init(minecraft, 427, 240);
        AbstractWidget bows = row("Protect Bows");
        assertFalse(bows.visible || bows.active);
        assertTrue(row("Protect Fishing Rods").active);
        screen.mouseClicked(60, 200);
        assertEquals("Protect Bows: ON", bows.getMessage().getString());

        screen.init(minecraft, 427, 400);
        assertTrue(row("Protect Other Tool Items").active);
        assertFalse(scrollBar().visible);
        assertFalse(screen.mouseScrolled(60, 100, 0, -1));
    }
}
