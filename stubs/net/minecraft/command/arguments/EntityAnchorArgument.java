// Stand-in for Minecraft's EntityAnchorArgument.
package net.minecraft.command.arguments;

public class EntityAnchorArgument {
    public enum Type { EYES }
}
