// Stand-in for Minecraft's CrossbowItem: an item class that the mod checks.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(String id) {
        super(id, false);
    }
}
