// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import java.util.HashMap;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static class Registry extends HashMap<String, Item> {
        /**
         * Gives null for an unknown id, where Forge's item registry gives air.
         */
        public Item getValue(ResourceLocation id) { return get(id.toString()); }
    }
}
