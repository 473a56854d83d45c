// Stand-in for Minecraft's DataComponentType: a kind of data that an item can carry, compared by identity.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
