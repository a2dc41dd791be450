/*
 * Holds a shared INSTANCE of an Adapt tap event whose label, passed to the super constructor,
 * names the networking mode entry of the advanced settings screen.
 */
package analytics;

public final class AdvancedNetworkingModeTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    public static final AdvancedNetworkingModeTap INSTANCE = new AdvancedNetworkingModeTap();

    public AdvancedNetworkingModeTap() {
        super("Adapt Advanced settings - Tap - Networking mode");
    }
}
