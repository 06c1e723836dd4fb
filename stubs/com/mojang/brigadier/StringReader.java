// Stand-in for brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public char peek() { return string.charAt(cursor); }

    public void skip() { cursor++; }

    public void expect(char c) throws CommandSyntaxException {
        if (peek() != c) throw new CommandSyntaxException("Expected '" + c + "' at " + cursor);
        skip();
    }

    public String readUnquotedString() {
        int start = cursor;
        while (cursor < string.length() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) skip();
        return string.substring(start, cursor);
    }

    /**
     * Only double quotes are read, and an unclosed quote throws StringIndexOutOfBoundsException,
     * while brigadier also takes single quotes and throws CommandSyntaxException.
     */
    public String readQuotedString() throws CommandSyntaxException {
        expect('"');
        StringBuilder result = new StringBuilder();
        for (char c = string.charAt(cursor++); c != '"'; c = string.charAt(cursor++)) result.append(c == '\\' ? string.charAt(cursor++) : c);
        return result.toString();
    }
}
