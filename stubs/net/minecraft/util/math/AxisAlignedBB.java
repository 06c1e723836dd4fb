// Stand-in for Minecraft's AxisAlignedBB.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    private final Vector3d min, max;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        min = new Vector3d(minX, minY, minZ);
        max = new Vector3d(maxX, maxY, maxZ);
    }

    /**
     * Counts points on the max faces as inside, unlike Minecraft, whose max bounds are exclusive.
     */
    public boolean func_72318_a(Vector3d v) {
        return v.field_72450_a >= min.field_72450_a && v.field_72450_a <= max.field_72450_a && v.field_72448_b >= min.field_72448_b
                && v.field_72448_b <= max.field_72448_b && v.field_72449_c >= min.field_72449_c && v.field_72449_c <= max.field_72449_c;
    }
}
