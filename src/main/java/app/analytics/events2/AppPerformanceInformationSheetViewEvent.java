/*
 * Analytics event named for viewing the App Performance Details information sheet; INSTANCE is a
 * shared object.
 */
package app.analytics.events2;

public final class AppPerformanceInformationSheetViewEvent extends AppPerformanceEvent {
    public static final AppPerformanceInformationSheetViewEvent INSTANCE = new AppPerformanceInformationSheetViewEvent();

    public AppPerformanceInformationSheetViewEvent() {
        super("App Performance Details - View - Information Sheet");
    }
}
