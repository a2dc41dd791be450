package networkoutagestate

import app.valranor.contract.ViewState
import java.util.TimeZone
import outage.presentation.SolleRelLast30DaysGraphPresentationModel
import outage.presentation.SolleRelLoadingState
import outage.presentation.SolleRelYearlyPresentationModel

/**
 * The history card's state (SolleRelHistoryCardViewModel sets it, SolleRelHistoryCard renders it):
 * the history last loaded, both histories, whether it is loading and whether there is anything to
 * share. Before the first load both histories are empty.
 */
data class SolleRelHistoryCardState(
    val loadingState: SolleRelLoadingState = SolleRelLoadingState.Last30DaysLoading,
    val isLoading: Boolean = true,
    val last30Days: SolleRelLast30DaysGraphPresentationModel =
        SolleRelLast30DaysGraphPresentationModel(emptyList(), TimeZone.getDefault().id),
    val yearly: SolleRelYearlyPresentationModel =
        SolleRelYearlyPresentationModel(emptyList(), TimeZone.getDefault().id),
    val showShare: Boolean = false
) : ViewState
