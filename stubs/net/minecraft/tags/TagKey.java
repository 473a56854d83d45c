// Stand-in for Minecraft's TagKey: a tag that items can be in, compared by identity.
package net.minecraft.tags;

public final class TagKey<T> {
}
