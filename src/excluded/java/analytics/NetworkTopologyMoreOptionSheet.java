package analytics;

/**
 * Counts as a screen-view event, even though it describes a sheet.
 */
public final class NetworkTopologyMoreOptionSheet extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    public static final NetworkTopologyMoreOptionSheet INSTANCE = new NetworkTopologyMoreOptionSheet();

    public NetworkTopologyMoreOptionSheet() {
        super("Network topology - View - More option sheet");
    }
}
