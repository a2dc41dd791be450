/*
 * Carries the monthly outage list together with a time zone identifier string.
 */
package network.outage

data class SolleRelYearlyUiModel(
    val monthlyOutages: List<MonthlyOutage>,
    val timeZoneIdentifier: String,
)
