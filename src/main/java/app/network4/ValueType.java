package app.network4;

/** The kind of a value that AnalyticsValueProvider supplies. */
public interface ValueType {
}
