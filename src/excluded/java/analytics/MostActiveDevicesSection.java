package analytics;

import kotlin.Pair;

import tracking.AnalyticsEvent;

public final class MostActiveDevicesSection extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance; the properties below are fixed.
     */
    public static final MostActiveDevicesSection INSTANCE = new MostActiveDevicesSection();

    public MostActiveDevicesSection() {
        super("ISP Network Details - Tap - Most active devices section");
    }

    @Override
    public AnalyticsEvent properties() {
        // Always sends card "most_active_devices" and action "device_info".
        return new AnalyticsEvent(new Pair("card", "most_active_devices"), new Pair("action", "device_info"));
    }
}
