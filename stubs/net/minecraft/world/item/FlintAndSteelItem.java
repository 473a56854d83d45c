// Stand-in for Minecraft's FlintAndSteelItem: an item class that the mod checks.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(String id) {
        super(id, false);
    }
}
