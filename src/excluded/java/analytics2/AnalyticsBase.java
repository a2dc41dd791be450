package analytics2;

import network4.AnalyticsSource;

/**
 * Base implementation of {@link AnalyticsSource}
 */
public abstract class AnalyticsBase implements AnalyticsSource {}
