// Stand-in for Minecraft's SNBT parser.
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class JsonToNBT {
    private final StringReader reader;

    public JsonToNBT(StringReader reader) { this.reader = reader; }

    public CompoundNBT func_193610_d() throws CommandSyntaxException {
        try {
            CompoundNBT compound = new CompoundNBT();
            reader.expect('{');
            while (reader.peek() != '}') {
                String key = reader.readUnquotedString();
                reader.expect(':');
                compound.tags.put(key, readValue());
                if (reader.peek() == ',') reader.skip();
            }
            reader.skip();
            return compound;
        } catch (RuntimeException e) {
            throw new CommandSyntaxException("Invalid NBT: " + e);
        }
    }

    /**
     * Only compounds, double-quoted strings and numbers are read, while Minecraft's parser also
     * takes lists, arrays, single quotes, true and false, and unquoted strings.
     */
    private Object readValue() throws CommandSyntaxException {
        if (reader.peek() == '{') return func_193610_d();
        if (reader.peek() == '"') return StringNBT.func_229705_a_(reader.readQuotedString());
        String token = reader.readUnquotedString();
        String number = token.substring(0, token.length() - 1);
        switch (token.charAt(token.length() - 1)) {
            case 'b': return Byte.parseByte(number);
            case 's': return Short.parseShort(number);
            case 'L': return Long.parseLong(number);
            case 'f': return Float.parseFloat(number);
            case 'd': return Double.parseDouble(number);
            default: return Integer.parseInt(token);
        }
    }
}
