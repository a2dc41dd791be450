package app.network4;

/**
 * Written for the build from its only user (AnalyticsValueProvider; the first commit lacks it): the
 * default value kind.
 */
public final class ValueTypes {
    public static final ValueType DEFAULT = new ValueType() {
    };
}
