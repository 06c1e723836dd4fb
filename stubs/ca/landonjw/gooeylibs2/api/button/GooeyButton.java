// Stand-in for GooeyLibs 2's GooeyButton, its own builder, and ButtonAction.
package ca.landonjw.gooeylibs2.api.button;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

import java.util.function.Consumer;

public class GooeyButton {
    private ItemStack display;
    private Consumer<Action> onClick;

    /**
     * Returns the button itself, and build() returns it unchanged, unlike GooeyLibs' separate
     * Builder.
     */
    public static GooeyButton builder() { return new GooeyButton(); }

    public GooeyButton display(ItemStack display) { this.display = display; return this; }

    public GooeyButton onClick(Consumer<Action> onClick) { this.onClick = onClick; return this; }

    public GooeyButton build() { return this; }
    public ItemStack getDisplay() { return display; }
    public void click(ServerPlayerEntity player, ButtonClick clickType) { onClick.accept(new Action(player, clickType)); }

    public static class Action {
        private final ServerPlayerEntity player;
        private final ButtonClick clickType;

        Action(ServerPlayerEntity player, ButtonClick clickType) { this.player = player; this.clickType = clickType; }

        public ServerPlayerEntity getPlayer() { return player; }
        public ButtonClick getClickType() { return clickType; }
    }
}
