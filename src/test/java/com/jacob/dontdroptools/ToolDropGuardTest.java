package com.jacob.dontdroptools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolDropGuardTest {
    @TempDir
    Path gameDir;
    private DontDropToolsConfig config;

    @BeforeEach
    void startWithDefaults() {
        FabricLoader.getInstance().init(gameDir, getClass().getClassLoader(), List.of());
        ModConfigManager.init();
        config = ModConfigManager.get();
    }

    private static boolean isProtected(String item) {
        return ToolDropGuard.isProtectedTool(new ItemStack(Items.BY_ID.get(item), 1));
    }

    @Test
    void firstMatchingCategoryDecides() {
        config.protectPickaxes = false;
        config.protectShears = false;
        // Both carry the TOOL component too, but their own category comes first.
        assertFalse(isProtected("diamond_pickaxe"));
        assertFalse(isProtected("shears"));
        assertTrue(isProtected("diamond_axe"));
        assertTrue(isProtected("iron_spear"));
    }

    @Test
    void otherToolItemsFollowTheCatchAll() {
        assertTrue(isProtected("mace"));
        assertFalse(isProtected("stick"));
        config.protectOtherToolItems = false;
        assertFalse(isProtected("mace"));
    }

    @Test
    void emptyStacksAndADisabledModProtectNothing() {
        assertFalse(ToolDropGuard.isProtectedTool(null));
        assertFalse(ToolDropGuard.isProtectedTool(ItemStack.EMPTY));
        config.enabled = false;
        assertFalse(isProtected("diamond_pickaxe"));
    }
}
