/*
 * Reads an unsigned run of decimal digits from text[start, end) into a long, returning the value
 * and the index of the first non-digit, or null when the range is empty, starts with a non-digit,
 * or exceeds Integer.MAX_VALUE.
 */
package app.numeric;

public final class ParsedDigits {
    public long value;
    public int endIndex;

    public ParsedDigits(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    public static ParsedDigits parseDigits(String text, int start, int end) {
        if (start >= end) {
            return null;
        }
        long result = 0;
        boolean parsed = false;
        int index = start;
        while (index < end) {
            char ch = text.charAt(index);
            if (ch < '0' || ch > '9') {
                break;
            }
            parsed = true;
            result = result * 10L + (ch - '0');
            if (result > 2147483647L) {
                return null;
            }
            index += 1;
        }
        if (!parsed) {
            return null;
        }
        return new ParsedDigits(result, index);
    }
}
