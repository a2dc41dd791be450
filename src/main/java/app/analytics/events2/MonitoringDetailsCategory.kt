/*
 * Analytics event for viewing a category in app-performance details, sending its name as
 * "category" and its state as "expanded" when isExpanded is true, otherwise "collapsed".
 */
package app.analytics.events2

import app.util.map.AnalyticsEvent as AnalyticsProperties

data class MonitoringDetailsCategory(
  val classificationName: String,
  val isExpanded: Boolean
) :
  AppPerformanceEvent("App Performance Details - View - Category") {
  override fun properties(): AnalyticsProperties =
    AnalyticsProperties(
      "category" to classificationName, "state" to if (isExpanded) "expanded" else "collapsed"
    )
}
