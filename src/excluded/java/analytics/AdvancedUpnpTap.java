/*
 * Holds a shared INSTANCE of an Adapt tap event whose label, passed to the super constructor,
 * names the UPnP entry of the advanced settings.
 */
package analytics;

public final class AdvancedUpnpTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    public static final AdvancedUpnpTap INSTANCE = new AdvancedUpnpTap();

    public AdvancedUpnpTap() {
        super("Adapt Advanced settings - Tap - UPnP");
    }
}
