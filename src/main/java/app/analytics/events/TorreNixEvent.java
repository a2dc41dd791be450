/*
 * Base for events that carry a caller-supplied name and report no properties. Both getName and
 * properties are final, so subclasses only choose the name.
 */
package app.analytics.events;

import analytics.AnalyticsEvent;

public abstract class TorreNixEvent implements AnalyticsEvent {
    public final String eventName;

    public TorreNixEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final app.util.map.AnalyticsEvent properties() {
        return NoProperties.properties();
    }

    @Override
    public final String getName() {
        return eventName;
    }
}
