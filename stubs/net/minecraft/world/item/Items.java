// Stand-in for Minecraft's Items: the items that the game's console can put in the player's hand.
package net.minecraft.world.item;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.tags.ItemTags;

public final class Items {
    /**
     * Items keyed by id here; Minecraft's Items instead exposes each item as its own static field.
     */
    public static final Map<String, Item> BY_ID = Stream.of(
            new Item("diamond_pickaxe", true, ItemTags.PICKAXES),
            new Item("diamond_axe", true, ItemTags.AXES),
            new Item("diamond_shovel", true, ItemTags.SHOVELS),
            new Item("diamond_hoe", true, ItemTags.HOES),
            new Item("diamond_sword", true, ItemTags.SWORDS),
            new Item("iron_spear", false, ItemTags.SPEARS),
            new ShearsItem("shears"),
            new FishingRodItem("fishing_rod"),
            new BowItem("bow"),
            new CrossbowItem("crossbow"),
            new FlintAndSteelItem("flint_and_steel"),
            new BrushItem("brush"),
            new Item("mace", true),
            new Item("stick", false)
    ).collect(Collectors.toUnmodifiableMap(Item::toString, Function.identity()));

    private Items() {
    }
}
