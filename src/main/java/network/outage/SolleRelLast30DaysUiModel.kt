/*
 * Carries lists of outage durations along with a time zone identifier string.
 */
package network.outage

data class SolleRelLast30DaysUiModel(
    val outagesEvents: List<List<OutageDuration>>,
    val timeZoneIdentifier: String
)
