/*
 * Holds a shared INSTANCE of an Adapt tap event whose label, passed to the super constructor,
 * names the DNS entry of the advanced settings.
 */
package analytics;

public final class AdvancedDnsTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    public static final AdvancedDnsTap INSTANCE = new AdvancedDnsTap();

    public AdvancedDnsTap() {
        super("Adapt Advanced settings - Tap - DNS");
    }
}
