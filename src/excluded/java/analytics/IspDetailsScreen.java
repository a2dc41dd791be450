package analytics;

public final class IspDetailsScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    /**
     * Shared instance, because the event name never changes.
     */
    public static final IspDetailsScreen INSTANCE = new IspDetailsScreen();

    public IspDetailsScreen() {
        super("ISP Network Details - View - Screen");
    }
}
