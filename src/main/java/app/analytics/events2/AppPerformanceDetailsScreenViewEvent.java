/*
 * Analytics event named for viewing the App Performance Details screen; INSTANCE is a shared
 * object.
 */
package app.analytics.events2;

public final class AppPerformanceDetailsScreenViewEvent extends AppPerformanceEvent {
    public static final AppPerformanceDetailsScreenViewEvent INSTANCE = new AppPerformanceDetailsScreenViewEvent();

    public AppPerformanceDetailsScreenViewEvent() {
        super("App Performance Details - View - Screen");
    }
}
