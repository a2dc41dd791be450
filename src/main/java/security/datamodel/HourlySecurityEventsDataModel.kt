/*
 * Holds four event categories, each a list of per-day lists of hourly counts.
 */
package security.datamodel

data class HourlySecurityEventsDataModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val lanreRiaHourlyEventCountsPerDay: List<List<Int>>,
    val contentAccessHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>,
)
