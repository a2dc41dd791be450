/*
 * Holds per-month outage entries together with a time zone identifier string.
 */
package outage.presentation

data class SolleRelYearlyPresentationModel(
    val monthlyOutages: Collection<SolleRelMonth>,
    val timeZoneIdentifier: String
)
