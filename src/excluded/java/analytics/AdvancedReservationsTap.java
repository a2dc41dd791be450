/*
 * Holds a shared INSTANCE of an Adapt tap event whose label, passed to the super constructor,
 * names the reservations entry of the advanced settings screen.
 */
package analytics;

public final class AdvancedReservationsTap extends AdaptEvent.TapEvent.AdaptTapEvent {
    public static final AdvancedReservationsTap INSTANCE = new AdvancedReservationsTap();

    public AdvancedReservationsTap() {
        super("Adapt Advanced settings - Tap - Reservations");
    }
}
