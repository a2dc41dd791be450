/*
 * Builds view event names from a screen tag at construction, so tag "Home" gives "Home - View -
 * ExitScreen". Neither event overrides properties().
 */
package app.analytics.events

import analytics.AnalyticsEvent

sealed class ScreenEvent : AnalyticsEvent {
  sealed class ScreenViewEvent(override val name: String) : ScreenEvent() {
    data class EnterScreen(val screenTag: String) : ScreenViewEvent(
      name = "$screenTag - View - EnterScreen"
    )

    data class ExitScreen(val screenTag: String) : ScreenViewEvent(
      name = "$screenTag - View - ExitScreen"
    )
  }
}
