/*
 * Analytics event named for tapping Disable on App Performance Details, shared through INSTANCE.
 */
package app.analytics.events2;

public final class DisableAppPerformanceTapEvent extends AppPerformanceEvent {
    public static final DisableAppPerformanceTapEvent INSTANCE = new DisableAppPerformanceTapEvent();

    public DisableAppPerformanceTapEvent() {
        super("App Performance Details - Tap - Disable");
    }
}
