package app.analytics.events;

import analytics.AnalyticsEvent;

/**
 * Base class for sign-in and sign-out events that use the default properties.
 */
public abstract class AuthEvent implements AnalyticsEvent {
    /**
     * Both methods are final, so subclasses only supply a name and never carry properties.
     */
    public final String eventName;

    public AuthEvent(final String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String getName() {
        return eventName;
    }

    @Override
    public final app.util.map.AnalyticsEvent properties() {
        return NoProperties.properties();
    }
}
