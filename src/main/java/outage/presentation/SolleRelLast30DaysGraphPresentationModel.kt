/*
 * Pairs the daily outage models with a time zone identifier string.
 */
package outage.presentation

data class SolleRelLast30DaysGraphPresentationModel(
    val dailyOutages: Collection<SolleRelDailyPresentationModel>,
    val timeZoneIdentifier: String
)
