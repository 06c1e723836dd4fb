// Stand-in for Minecraft's title packet.
package net.minecraft.network.play.server;

import net.minecraft.util.text.ITextComponent;

public class STitlePacket {
    public final Type type;
    public final ITextComponent text;

    /**
     * Drops the fade and stay times, which Minecraft's packet keeps and sends.
     */
    public STitlePacket(Type type, ITextComponent text, int fadeIn, int stay, int fadeOut) { this.type = type; this.text = text; }

    public enum Type { TITLE, SUBTITLE }
}
