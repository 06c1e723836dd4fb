/*
 * Converts ampersand colour codes to section-sign codes inside a text component.
 */
package io.github.pelrelia.TeamRocket.Utilities;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Texts {
    /**
     * Turns "&" colour and format codes into "§" codes. The result can be restyled, as
     * ItemStackBuilder does.
     */
    public static IFormattableTextComponent color(String text) {
        // The match is case-insensitive and covers only 0-9, a-f, k-o and r. For example,
        // "&eMeowth" becomes "§eMeowth", while "&z" is left as it is.
        return new StringTextComponent(text.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1"));
    }
}
