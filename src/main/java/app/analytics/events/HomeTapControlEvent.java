/*
 * Defines a tap event named "Home - Tap - Control" and exposes a shared instance.
 */
package app.analytics.events;

public final class HomeTapControlEvent extends OnboardingEvent.TapEvent {
    public static final HomeTapControlEvent instance = new HomeTapControlEvent();
    public HomeTapControlEvent() {
        super("Home - Tap - Control");
    }
}
