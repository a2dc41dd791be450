package analytics;

public final class SolleRelScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    /**
     * Shared instance, because the event name never changes.
     */
    public static final SolleRelScreen INSTANCE = new SolleRelScreen();

    public SolleRelScreen() {
        super("Network Outage - View - Screen");
    }
}
