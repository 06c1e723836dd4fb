// Stand-in for Minecraft's Direction: the four horizontal ones, in yaw order.
package net.minecraft.util;

import net.minecraft.util.math.BlockPos;

public enum Direction {
    /**
     * Lacks DOWN and UP, so values() and ordinal() differ from Minecraft's Direction, which lists
     * those first.
     */
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    private final int stepX, stepZ;

    Direction(int stepX, int stepZ) { this.stepX = stepX; this.stepZ = stepZ; }

    public static Direction func_176733_a(double yaw) { return values()[(int) Math.floor(yaw / 90.0 + 0.5) & 3]; }
    public BlockPos func_176730_m() { return new BlockPos(stepX, 0, stepZ); }
    public Direction func_176746_e() { return values()[(ordinal() + 1) % 4]; }
    public Direction func_176735_f() { return values()[(ordinal() + 3) % 4]; }
    public int func_82601_c() { return stepX; }
    public int func_82599_e() { return stepZ; }
}
