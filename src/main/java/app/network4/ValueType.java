package app.network4;

/**
 * Written for the build from its only user (AnalyticsValueProvider; the first commit lacks it): the
 * kind of a supplied value.
 */
public interface ValueType {
}
