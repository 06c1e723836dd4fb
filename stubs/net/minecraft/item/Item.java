// Stand-in for Minecraft's Item.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final String id;

    /**
     * Registers itself on construction, which Minecraft's Item does not.
     */
    public Item(String id) { this.id = new ResourceLocation(id).toString(); ForgeRegistries.ITEMS.put(this.id, this); }

    public String toString() { return id; }
}
