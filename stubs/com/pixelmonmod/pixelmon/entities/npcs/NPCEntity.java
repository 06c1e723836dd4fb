// Stand-in for Pixelmon's NPCEntity.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public class NPCEntity extends Entity {
    private int textureIndex;
    private String customSteveTexture = "";

    NPCEntity(ServerWorld world) { super(world); }

    public void setTextureIndex(int textureIndex) { this.textureIndex = textureIndex; }
    public void setCustomSteveTexture(String customSteveTexture) { this.customSteveTexture = customSteveTexture; }
    public void unloadEntity() { func_174812_G(); }

    public String toString() { return super.toString() + " texture " + textureIndex + " " + customSteveTexture; }
}
