/*
 * Lists the three summary card kinds, each tied to a fixed integer view type.
 */
package com.galdenix.personalwellbeing.ui.home.models

import java.io.Serializable

sealed class SummaryCardViewTypes(val viewType: Int) : Serializable {
    object TodayReadinessSummary : SummaryCardViewTypes(0)
    object TodayFitnessActivitySummary : SummaryCardViewTypes(1)
    object TodaySleepSummary : SummaryCardViewTypes(2)
}
