package app.network4;

/** The default value kind of AnalyticsValueProvider. */
public final class ValueTypes {
    public static final ValueType DEFAULT = new ValueType() {
    };
}
