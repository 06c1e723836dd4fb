// Stand-in for Minecraft's StringNBT.
package net.minecraft.nbt;

public class StringNBT {
    private final String data;

    private StringNBT(String data) { this.data = data; }

    public static StringNBT func_229705_a_(String data) { return new StringNBT(data); }

    public String func_150285_a_() { return data; }

    /**
     * Always quotes with double quotes, where Minecraft switches to single quotes when a double
     * quote comes before any single one.
     */
    public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
