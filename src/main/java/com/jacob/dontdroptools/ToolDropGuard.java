/*
 * Decides whether an item stack counts as a protected tool under the current settings. The master
 * switch is checked first, then the categories in a fixed order. The first category that matches
 * decides alone, so an item matched by an earlier tag follows that flag even if it also fits a
 * later check. Items in no named category are protected only when the catch-all flag is on and the
 * stack carries the tool data component.
 */
package com.jacob.dontdroptools;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;

public final class ToolDropGuard {
    private ToolDropGuard() {
    }

    public static boolean isProtectedTool(ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            return false;
        }

        // The settings are read on every call, so values saved from the screens apply at once
        // without a reload.
        DontDropToolsConfig config = ModConfigManager.get();

        if (!config.enabled) {
            return false;
        }

        Item item = stack.getItem();
        if (stack.is(ItemTags.PICKAXES)) {
            return config.protectPickaxes;
        }

        if (stack.is(ItemTags.AXES)) {
            return config.protectAxes;
        }

        if (stack.is(ItemTags.SHOVELS)) {
            return config.protectShovels;
        }

        if (stack.is(ItemTags.HOES)) {
            return config.protectHoes;
        }

        if (stack.is(ItemTags.SWORDS)) {
            return config.protectSwords;
        }

        if (item instanceof ShearsItem) {
            return config.protectShears;
        }

        if (item instanceof FishingRodItem) {
            return config.protectFishingRods;
        }

        if (item instanceof BowItem) {
            return config.protectBows;
        }

        if (item instanceof CrossbowItem) {
            return config.protectCrossbows;
        }

        if (stack.is(ItemTags.SPEARS)) {
            return config.protectSpears;
        }

        if (item instanceof FlintAndSteelItem) {
            return config.protectFlintAndSteel;
        }

        if (item instanceof BrushItem) {
            return config.protectBrush;
        }

        return config.protectOtherToolItems && stack.has(DataComponents.TOOL);
    }
}
