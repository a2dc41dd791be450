/*
 * An analytics event for a failed speed test, carrying its status as the only property.
 */
package app.speedtest3;

import analytics.AnalyticsEvent;
import kotlin.TuplesKt;

public final class SpeedTestFailedEvent implements AnalyticsEvent {
    public final String status;

    public SpeedTestFailedEvent(String status) {
        this.status = status;
    }

    @Override
    public final app.util.map.AnalyticsEvent properties() {
        // Builds a one-entry property map pairing the "Event status" key with the stored status,
        // which may be null.
        return new app.util.map.AnalyticsEvent(TuplesKt.to("Event status", this.status));
    }

    @Override
    public final String getName() {
        return "Speed Test - Failed event";
    }
}
