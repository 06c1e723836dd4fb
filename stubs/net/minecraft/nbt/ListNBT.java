// Stand-in for Minecraft's ListNBT.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Takes any Object and mixes kinds, unlike Minecraft's ListNBT, which holds INBT tags of a single
 * type only.
 */
public class ListNBT extends ArrayList<Object> {
    public String toString() { return stream().map(CompoundNBT::snbt).collect(Collectors.joining(",", "[", "]")); }
}
