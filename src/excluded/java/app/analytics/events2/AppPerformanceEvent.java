package app.analytics.events2;

import app.analytics.base.AnalyticsEvent;
import app.analytics.properties.AnalyticsProperties;

/**
 * Base for app performance events: each one has a fixed name and, unless a subclass overrides it,
 * no properties.
 */
public abstract class AppPerformanceEvent implements AnalyticsEvent {

    public final String name;

    public AppPerformanceEvent(String name) {
        this.name = name;
    }

    @Override
    public AnalyticsProperties getProperties() {
        return AnalyticsEvent.NoProperties.get();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
