/*
 * Bundles nested Int count lists for four security event categories; no sizes are enforced, so
 * each list may hold any number of entries.
 */
package app.security.model3

data class HourlySecurityEventsDomainModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val lanreRiaHourlyEventCountsPerDay: List<List<Int>>,
    val contentAccessHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>,
)
