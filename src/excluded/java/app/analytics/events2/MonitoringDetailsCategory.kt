package app.analytics.events2

import analytics.AnalyticsProperties

data class MonitoringDetailsCategory(
  val classificationName: String,
  val isExpanded: Boolean
) :
  AnalyticsEvent("App Performance Details - View - Category") {
  /**
   * State is sent as the string "expanded" or "collapsed", never as a boolean.
   */
  override val properties: AnalyticsProperties
    get() = AnalyticsProperties(
      "category" to classificationName, "state" to if (isExpanded) "expanded" else "collapsed"
    )
}
