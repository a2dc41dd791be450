/*
 * Holds a shared INSTANCE of an Adapt tap event whose label, passed to the super constructor,
 * names the LAN IP subnet entry of the advanced settings.
 */
package analytics;

public final class AdvancedLanSubnetTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    public static final AdvancedLanSubnetTap INSTANCE = new AdvancedLanSubnetTap();

    public AdvancedLanSubnetTap() {
        super("Adapt Advanced settings - Tap - LAN IP subnet");
    }
}
