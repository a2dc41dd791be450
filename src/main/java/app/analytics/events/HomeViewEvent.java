/*
 * Defines a view event named "Home - View - Home Screen" with a shared instance.
 */
package app.analytics.events;

public final class HomeViewEvent extends OnboardingEvent.ViewEvent {
    public static final HomeViewEvent instance = new HomeViewEvent();
    public HomeViewEvent() {
        super("Home - View - Home Screen");
    }
}
