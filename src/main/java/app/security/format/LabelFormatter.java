package app.security.format;

/**
 * Builds a label from an amount or a left-right range of amounts plus a unit identifier.
 */
public interface LabelFormatter {
    String formatLabel(int amount, String unitIdentifier);

    String formatRangeLabel(int leftAmount, int rightAmount, String unitIdentifier);
}
