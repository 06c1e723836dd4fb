// Stand-in for Minecraft's ITextComponent, its Style (italic only) and Serializer.
package net.minecraft.util.text;

import com.google.gson.JsonObject;

public interface ITextComponent {
    Style func_150256_b();

    String getString();

    class Style {
        static final Style EMPTY = new Style(null);
        final Boolean italic;

        private Style(Boolean italic) { this.italic = italic; }

        public Style func_240722_b_(Boolean italic) { return new Style(italic); }
    }

    class Serializer {
        /**
         * Writes only italic and text; Minecraft also writes other style fields.
         */
        public static String func_150696_a(ITextComponent component) {
            JsonObject json = new JsonObject();
            if (component.func_150256_b().italic != null) json.addProperty("italic", component.func_150256_b().italic);
            json.addProperty("text", component.getString());
            return json.toString();
        }
    }
}
