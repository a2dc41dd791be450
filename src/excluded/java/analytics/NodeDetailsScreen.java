package analytics;

public final class NodeDetailsScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    /**
     * Shared instance for this fixed event name, which carries no per-instance state.
     */
    public static final NodeDetailsScreen INSTANCE = new NodeDetailsScreen();

    public NodeDetailsScreen() {
        super("Node Details - View - Screen");
    }
}
