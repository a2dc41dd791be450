/*
 * Three targets a home deep link can resolve to, NONE included.
 */
package com.galdenix.residential.ui.home.model;

public enum HomeDeeplinkDestination {
    NONE,
    ONBOARD_OUTSIDE_HOME_PROTECTION,
    GUARD_EVENTS_HOME
}
