package analytics;

public final class NetworkTopologyScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    /**
     * Shared instance for the topology screen-view event.
     */
    public static final NetworkTopologyScreen INSTANCE = new NetworkTopologyScreen();

    public NetworkTopologyScreen() {
        super("Network topology - View - Screen");
    }
}
