package analytics;

public final class NetworkTopologyMoreOptionTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance, because the event name never changes.
     */
    public static final NetworkTopologyMoreOptionTap INSTANCE = new NetworkTopologyMoreOptionTap();

    public NetworkTopologyMoreOptionTap() {
        super("Network topology - Tap - More option");
    }
}
