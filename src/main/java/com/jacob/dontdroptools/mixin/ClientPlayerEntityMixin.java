package com.jacob.dontdroptools.mixin;

import com.jacob.dontdroptools.ModConfigManager;
import com.jacob.dontdroptools.ToolDropGuard;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks client-side drop actions for protected tools.
 * Cancels the drop before it runs.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class ClientPlayerEntityMixin {

    /**
     * Injecting at HEAD with cancellable set lets ci.cancel() skip the whole target method, so
     * nothing of the drop runs for protected items.
     */
    @Inject(method = "dropItem", at = @At("HEAD"), cancellable = true)
    private void dontDropTools$blockDropAction(LocalPlayer player, boolean entireStack, CallbackInfo ci) {
        // Check the main hand item before the drop executes
        ItemStack mainHand = player.getMainHandItem();

        // Only the main-hand stack is checked, and entireStack is ignored, so single-item and
        // whole-stack drops are blocked alike.
        if (!ToolDropGuard.isProtectedTool(mainHand)) {
            return; // Not a protected tool, allow normal behavior
        }

        // Cancel the drop action entirely
        ci.cancel();

        // Send feedback to the player
        if (ModConfigManager.get().showBlockMessage) {
            // Shown only when a drop was actually cancelled.
            player.sendOverlayMessage(
                Component.literal("[Don't Drop Tools] You cannot drop this protected item.")
            );
        }
    }
}
