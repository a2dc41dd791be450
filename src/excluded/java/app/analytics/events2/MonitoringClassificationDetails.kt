/*
 * Analytics event for viewing a category's details screen, sending the classification name as the
 * "category" property.
 */
package app.analytics.events2

import analytics.AnalyticsProperties

data class MonitoringClassificationDetails(val classificationName: String) :
  AnalyticsEvent("App Performance Category Details - View - Screen") {
  override val properties: AnalyticsProperties
    get() = AnalyticsProperties("category" to classificationName)
}
