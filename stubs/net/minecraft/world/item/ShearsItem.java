// Stand-in for Minecraft's ShearsItem: an item class that the mod checks.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(String id) {
        super(id, true);
    }
}
