/*
 * Defines a tap event named "Home - Tap - Personalize Layout" and exposes a shared instance for
 * reuse.
 */
package app.analytics.events;

public final class HomeTapPersonalizeLayoutEvent extends OnboardingEvent.TapEvent {
    public static final HomeTapPersonalizeLayoutEvent instance = new HomeTapPersonalizeLayoutEvent();
    public HomeTapPersonalizeLayoutEvent() {
        super("Home - Tap - Personalize Layout");
    }
}
