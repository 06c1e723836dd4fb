// Stand-in for Minecraft's blocks.
package net.minecraft.block;

public class Blocks {
    public static final Object field_150350_a = "air", field_150349_c = "grass_block", field_150346_d = "dirt";
}
