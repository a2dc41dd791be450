/*
 * Holds a regex that matches a zero followed by a dot or comma, plus two fixed group indices.
 */
package app.parsing;

import kotlin.text.Regex;

public final class NumberParsing {

    public static final Regex decimalSeparatorPattern;
    public static final int[] separatorGroupIndices;

    static {
        separatorGroupIndices = new int[]{0, 2};
        decimalSeparatorPattern = new Regex("0[.,]");
    }

}
