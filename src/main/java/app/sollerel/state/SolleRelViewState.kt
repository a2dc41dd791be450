package app.sollerel.state

import app.valranor.contract.ViewState
import outage.presentation.SolleRelPeriod
import outage.presentation.SolleRelTimelineItem

/**
 * The outage history screen: the period shown, whether an empty period is to be reported, the timeline of that period
 * and whether it is still loading.
 */
data class SolleRelViewState(
    val period: SolleRelPeriod = SolleRelPeriod.Last30Days,
    val notifyOnNoOutages: Boolean = true,
    val events: List<SolleRelTimelineItem> = emptyList(),
    val loading: Boolean = true
) : ViewState
