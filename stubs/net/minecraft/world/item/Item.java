// Stand-in for Minecraft's Item: an id, the tags it is in and whether it has the TOOL component.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;

public class Item {
    private final String id;
    final Set<DataComponentType<?>> components;
    final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(String id, boolean tool, TagKey<Item>... tags) {
        this.id = id;
        this.components = tool ? Set.of(DataComponents.TOOL) : Set.of();
        this.tags = Set.of(tags);
    }

    @Override
    public String toString() {
        return id;
    }
}
