// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        return item.tags.contains(tag);
    }

    public boolean has(DataComponentType<?> type) {
        return item.components.contains(type);
    }

    /**
     * Takes up to amount items off this stack into a new one.
     */
    public ItemStack split(int amount) {
        int taken = Math.max(0, Math.min(amount, count));
        count -= taken;
        return new ItemStack(item, taken);
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item;
    }
}
