package analytics;

import kotlin.Pair;

import formatting.LongFormatter;
import tracking.AnalyticsEvent;

/**
 * Holds the count and load time shown when sharing; both are passed on as decimal strings.
 */
public final class ShareOutageEvents extends AdaptEvent.TapEvent.AdaptTapEvent {
    public final int eventCount;
    public final long loadingDurationInMillis;

    public ShareOutageEvents(int eventCount, long loadingDurationInMillis) {
        super("Network Outage - Tap - Share");
        this.eventCount = eventCount;
        this.loadingDurationInMillis = loadingDurationInMillis;
    }

    @Override
    public AnalyticsEvent properties() {
        // For example, 3 events loaded in 1500 ms give eventCount "3" and loadingDurationInMillis
        // "1500".
        return new AnalyticsEvent(new Pair("eventCount", String.valueOf(this.eventCount)), new Pair("loadingDurationInMillis", String.valueOf(this.loadingDurationInMillis)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareOutageEvents)) {
            return false;
        }
        ShareOutageEvents shareOutageEvents = (ShareOutageEvents) obj;
        return this.eventCount == shareOutageEvents.eventCount && this.loadingDurationInMillis == shareOutageEvents.loadingDurationInMillis;
    }

    @Override
    public int hashCode() {
        // Standard combination 31*h(count)+h(duration); for count 2 and duration 5 the result is
        // 67.
        return Long.hashCode(this.loadingDurationInMillis) + (Integer.hashCode(this.eventCount) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.d_2.a("ShareOutageEvents(eventCount=");
        sb.append(this.eventCount);
        sb.append(", loadingDurationInMillis=");
        // Closes the text with ')' after the duration.
        return LongFormatter.format(sb, this.loadingDurationInMillis, ')');
    }
}
