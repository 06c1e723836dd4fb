// Stand-in for GooeyLibs 2's GooeyPage, its own builder.
package ca.landonjw.gooeylibs2.api.page;

import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

public class GooeyPage {
    public ChestTemplate template;
    public String title;

    /**
     * Returns the page itself, not GooeyLibs' separate Builder.
     */
    public static GooeyPage builder() { return new GooeyPage(); }

    public GooeyPage template(ChestTemplate template) { this.template = template; return this; }

    public GooeyPage title(String title) { this.title = title; return this; }

    public GooeyPage build() { return this; }
}
