package intformat;

/**
 * Last step of the generated toString methods: appends the final field's value and the closing
 * character.
 */
public final class ToStringBuilder {
    private ToStringBuilder() {
    }

    public static String a(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
