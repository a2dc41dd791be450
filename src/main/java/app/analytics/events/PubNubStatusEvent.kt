/*
 * Every status event shares the fixed name "PubNub - Status". Status prefixes its message, so
 * "timeout" becomes "PubNub Error: timeout".
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

sealed class PubNubStatusEvent : AnalyticsEvent {
  override val name = "PubNub - Status"

  data class Status(val errorMessage: String) : PubNubStatusEvent() {
    override fun properties() = EventProperties(
      "error_message" to "PubNub Error: $errorMessage",
    )
  }
}
