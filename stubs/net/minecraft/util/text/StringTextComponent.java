// Stand-in for Minecraft's StringTextComponent.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    public static final ITextComponent field_240750_d_ = new StringTextComponent("");
    private final String text;
    private Style style = Style.EMPTY;

    public StringTextComponent(String text) { this.text = text; }

    public Style func_150256_b() { return style; }

    public String getString() { return text; }

    public IFormattableTextComponent func_230530_a_(Style style) { this.style = style; return this; }
}
