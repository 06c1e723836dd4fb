// Stand-in for Minecraft's BlockState.
package net.minecraft.block;

public class BlockState {
    private final Object block;

    public BlockState(Object block) { this.block = block; }

    public Object func_177230_c() { return block; }
}
