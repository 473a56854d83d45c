// Stand-in for Minecraft's DataComponents: the TOOL component that the mod checks.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType<Void> TOOL = new DataComponentType<>();

    private DataComponents() {
    }
}
