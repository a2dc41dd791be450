/*
 * Defines a tap event named "Home - Tap - Sense" and exposes a shared instance.
 */
package app.analytics.events;

public final class HomeTapSenseEvent extends OnboardingEvent.TapEvent {
    public static final HomeTapSenseEvent instance = new HomeTapSenseEvent();
    public HomeTapSenseEvent() {
        super("Home - Tap - Sense");
    }
}
