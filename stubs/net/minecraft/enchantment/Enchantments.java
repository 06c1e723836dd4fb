// Stand-in for Minecraft's enchantments.
package net.minecraft.enchantment;

public class Enchantments {
    public static final String field_185307_s = "minecraft:unbreaking";
}
