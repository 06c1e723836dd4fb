// Stand-in for GooeyLibs 2's ChestTemplate.
package ca.landonjw.gooeylibs2.api.template.types;

import ca.landonjw.gooeylibs2.api.button.GooeyButton;

public class ChestTemplate {
    public final GooeyButton[] slots;

    private ChestTemplate(GooeyButton[] slots) { this.slots = slots; }

    public static Builder builder(int rows) { return new Builder(rows); }

    public static class Builder {
        private final GooeyButton[] slots;

        private Builder(int rows) { slots = new GooeyButton[rows * 9]; }

        public Builder set(int index, GooeyButton button) { slots[index] = button; return this; }

        public ChestTemplate build() { return new ChestTemplate(slots); }
    }
}
