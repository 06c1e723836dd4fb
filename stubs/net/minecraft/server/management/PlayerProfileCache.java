// Stand-in for Minecraft's PlayerProfileCache: the offline profiles of players who joined, with a skin made from the id.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.*;

public class PlayerProfileCache {
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    public GameProfile func_152652_a(UUID id) { return profiles.get(id); }

    /**
     * Finds only players who joined through this stub and gives null otherwise, where Minecraft
     * asks the online profile service for names it has not cached.
     */
    public GameProfile func_152655_a(String name) {
        return profiles.values().stream().filter(profile -> profile.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public GameProfile join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return profiles.computeIfAbsent(id, key -> {
            GameProfile profile = new GameProfile(id, name);
            String textures = "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/" + id.toString().replace("-", "") + "\"}}}";
            profile.getProperties().put("textures", new Property(Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));
            return profile;
        });
    }
}
