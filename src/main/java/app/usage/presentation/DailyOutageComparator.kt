package app.usage.presentation

import outage.presentation.SolleRelDailyPresentationModel

/**
 * Orders the days of the last 30 days by date, oldest first, so each day lands in its slot of the
 * graph (DailyStatsListMapper).
 */
class DailyOutageComparator : Comparator<SolleRelDailyPresentationModel> {
    override fun compare(first: SolleRelDailyPresentationModel, second: SolleRelDailyPresentationModel): Int =
        first.outageDateInMilliseconds.compareTo(second.outageDateInMilliseconds)
}
