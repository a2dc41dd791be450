package analytics;

public final class SolleRelHistoryTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance, because the event name never changes.
     */
    public static final SolleRelHistoryTap INSTANCE = new SolleRelHistoryTap();

    public SolleRelHistoryTap() {
        super("ISP Network Details - Tap - Network outage history");
    }
}
