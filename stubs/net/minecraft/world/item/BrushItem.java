// Stand-in for Minecraft's BrushItem: an item class that the mod checks.
package net.minecraft.world.item;

public class BrushItem extends Item {
    public BrushItem(String id) {
        super(id, false);
    }
}
