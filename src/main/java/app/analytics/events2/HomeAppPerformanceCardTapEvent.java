/*
 * Analytics event named for tapping the home screen App Performance card, shared through INSTANCE.
 */
package app.analytics.events2;

public final class HomeAppPerformanceCardTapEvent extends AppPerformanceEvent {
    public static final HomeAppPerformanceCardTapEvent INSTANCE = new HomeAppPerformanceCardTapEvent();

    public HomeAppPerformanceCardTapEvent() {
        super("Home - Tap - App Performance Card");
    }
}
