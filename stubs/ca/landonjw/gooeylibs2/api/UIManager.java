// Stand-in for GooeyLibs 2's UIManager.
package ca.landonjw.gooeylibs2.api;

import ca.landonjw.gooeylibs2.api.page.GooeyPage;
import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.*;

public class UIManager {
    public static final Map<UUID, GooeyPage> OPEN = new HashMap<>();

    /**
     * Only stores the page; GooeyLibs opens it for the player.
     */
    public static void openUIForcefully(ServerPlayerEntity player, GooeyPage page) { OPEN.put(player.func_110124_au(), page); }
}
