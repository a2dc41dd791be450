package analytics;

public final class NetworkTopologyNodeTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance; the event name is fixed and there is no state.
     */
    public static final NetworkTopologyNodeTap INSTANCE = new NetworkTopologyNodeTap();

    public NetworkTopologyNodeTap() {
        super("Network topology - Tap - Node");
    }
}
