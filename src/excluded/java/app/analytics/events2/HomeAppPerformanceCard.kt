/*
 * Analytics event for viewing the home app-performance card, sending the card state under "state".
 */
package app.analytics.events2

import analytics.AnalyticsProperties

data class HomeAppPerformanceCard(val cardState: String) :
  AnalyticsEvent("Home - View - App Performance Card") {
  override val properties: AnalyticsProperties
    get() = AnalyticsProperties("state" to cardState)
}
