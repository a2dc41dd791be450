package analytics;

public final class NodeDetailsMoreOptionTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    /**
     * Shared instance, because the event name never changes.
     */
    public static final NodeDetailsMoreOptionTap INSTANCE = new NodeDetailsMoreOptionTap();

    public NodeDetailsMoreOptionTap() {
        super("Node Details - Tap - More option");
    }
}
