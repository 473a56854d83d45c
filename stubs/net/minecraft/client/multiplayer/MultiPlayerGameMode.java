// Stand-in for Minecraft's MultiPlayerGameMode: the player's drop action (Q and Ctrl+Q).
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public void dropItem(LocalPlayer player, boolean entireStack) {
        ItemStack dropped = player.getMainHandItem().split(entireStack ? Integer.MAX_VALUE : 1);
        System.out.println("Dropped " + dropped + "; main hand: " + player.getMainHandItem());
    }
}
