// Stand-in for Minecraft's BowItem: an item class that the mod checks.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(String id) {
        super(id, false);
    }
}
