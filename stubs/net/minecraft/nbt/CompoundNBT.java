// Stand-in for Minecraft's CompoundNBT: its text is SNBT that JsonToNBT reads back.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundNBT {
    final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_218657_a(String key, Object value) { tags.put(key, value); }
    public void func_74778_a(String key, String value) { tags.put(key, StringNBT.func_229705_a_(value)); }
    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public void func_74774_a(String key, byte value) { tags.put(key, value); }
    public void func_74772_a(String key, long value) { tags.put(key, value); }
    public void func_74777_a(String key, short value) { tags.put(key, value); }
    public void func_74776_a(String key, float value) { tags.put(key, value); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public String func_74779_i(String key) { return tags.get(key) instanceof StringNBT ? ((StringNBT) tags.get(key)).func_150285_a_() : ""; }
    public int func_74762_e(String key) { return tags.get(key) instanceof Number ? ((Number) tags.get(key)).intValue() : 0; }
    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }
    public CompoundNBT func_74775_l(String key) { return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT(); }
    public ListNBT func_150295_c(String key, int type) { return tags.get(key) instanceof ListNBT ? (ListNBT) tags.get(key) : new ListNBT(); }

    /**
     * The merge is shallow, so nested compounds are replaced and shared, while Minecraft merges
     * nested compounds recursively and copies every value.
     */
    public CompoundNBT func_197643_a(CompoundNBT other) { tags.putAll(other.tags); return this; }

    static String snbt(Object value) {
        return value + (value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L" : value instanceof Float ? "f" : value instanceof Double ? "d" : "");
    }

    public String toString() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + snbt(e.getValue())).collect(Collectors.joining(",", "{", "}")); }
}
