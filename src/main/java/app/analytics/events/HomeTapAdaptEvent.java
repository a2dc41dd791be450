/*
 * Defines a tap event named "Home - Tap - Adapt" and exposes a shared instance.
 */
package app.analytics.events;

public final class HomeTapAdaptEvent extends OnboardingEvent.TapEvent {
    public static final HomeTapAdaptEvent instance = new HomeTapAdaptEvent();
    public HomeTapAdaptEvent() {
        super("Home - Tap - Adapt");
    }
}
