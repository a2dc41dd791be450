/*
 * Bundles hourly security event counts, counts per event type after filtering, and whether
 * advanced settings are available.
 */
package app.schedule2

import app.security.model3.HourlySecurityEventsDomainModel

data class SecurityEventMonthSummaryDomainModel(
    val securityEventMonthCounts: HourlySecurityEventsDomainModel,
    val securityEventFilteredCounts: SecurityEventTypeCounts,
    val isAdvancedSettingsAvailable: Boolean
)
