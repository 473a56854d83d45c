// Stand-in for Minecraft's FishingRodItem: an item class that the mod checks.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(String id) {
        super(id, false);
    }
}
