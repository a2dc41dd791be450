package app.security.format;

/**
 * Turns a single count, or a left and right count pair, into display strings.
 */
public interface CountFormatter {
    String formatCount(int count);

    String formatPair(int left, int right);
}
