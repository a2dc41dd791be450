package app.subscription

import app.valranor.contract.ViewState
import app.choice.HistogramSummaryPresentationModel
import app.choice.Marker

/**
 * Defaults describe an empty, idle, unfiltered graph, so it can render before any data arrives.
 */
data class SecurityEventsGraphViewState(
    val histogramSummary: HistogramSummaryPresentationModel = EmptySubscription,
    val devicesOwner: Marker = Marker.Alpha,
    val isFilterApplied:Boolean = false,
    val isLoading:Boolean = false
) : ViewState
