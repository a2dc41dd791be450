/*
 * Base for app performance analytics events: subclasses pass a fixed name, getName returns it
 * unchanged, and properties() reports none unless overridden.
 */
package app.analytics.events2;

import analytics.AnalyticsEvent;

public abstract class AppPerformanceEvent implements AnalyticsEvent {

    public final String name;

    public AppPerformanceEvent(String name) {
        this.name = name;
    }

    @Override
    public app.util.map.AnalyticsEvent properties() {
        return AnalyticsEvent.NoProperties.properties();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
