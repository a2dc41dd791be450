/*
 * Defines a tap event named "Home - Tap - Guard" and exposes a shared instance.
 */
package app.analytics.events;

public final class HomeTapGuardEvent extends OnboardingEvent.TapEvent {
    public static final HomeTapGuardEvent instance = new HomeTapGuardEvent();
    public HomeTapGuardEvent() {
        super("Home - Tap - Guard");
    }
}
