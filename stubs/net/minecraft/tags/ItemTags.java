// Stand-in for Minecraft's ItemTags: the item tags that the mod checks.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> PICKAXES = new TagKey<>();
    public static final TagKey<Item> AXES = new TagKey<>();
    public static final TagKey<Item> SHOVELS = new TagKey<>();
    public static final TagKey<Item> HOES = new TagKey<>();
    public static final TagKey<Item> SWORDS = new TagKey<>();
    public static final TagKey<Item> SPEARS = new TagKey<>();

    private ItemTags() {
    }
}
