package analytics;

public final class NodeDetailsMoreOptionSheet extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    /**
     * Counts as a screen-view event, even though it describes a sheet.
     */
    public static final NodeDetailsMoreOptionSheet INSTANCE = new NodeDetailsMoreOptionSheet();

    public NodeDetailsMoreOptionSheet() {
        super("Node Details - View - More option sheet");
    }
}
