/*
 * Appends a Boolean, written as null when absent, and then a separator, and returns the builder's
 * entire text.
 */
package app.text;

public final class TextBuilder {
    public static String appendFlagged(
            StringBuilder builder,
            Boolean flag,
            char separator
    ) {
        builder.append(flag);
        builder.append(separator);
        return builder.toString();
    }
}
