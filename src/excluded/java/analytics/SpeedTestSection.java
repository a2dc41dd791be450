package analytics;

import kotlin.Pair;

import tracking.AnalyticsEvent;

public final class SpeedTestSection extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance; the properties below are fixed.
     */
    public static final SpeedTestSection INSTANCE = new SpeedTestSection();

    public SpeedTestSection() {
        super("ISP Network Details - Tap - Speed test section");
    }

    @Override
    public AnalyticsEvent properties() {
        // Always sends card "network_speed_graph" and action "check_speed_now".
        return new AnalyticsEvent(new Pair("card", "network_speed_graph"), new Pair("action", "check_speed_now"));
    }
}
