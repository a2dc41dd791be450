/*
 * Immutable screen state holding a histogram summary, an owner marker and two flags; the defaults
 * describe an unfiltered, non-loading state.
 */
package app.subscription

import app.valranor.contract.ViewState
import app.choice.BelleTraHistogramSummaryPresentationModel as HistogramSummaryPresentationModel
import app.choice.Marker

/**
 * Being a data class, copy() can change one field while keeping the others.
 */
data class SecurityEventsGraphViewState(
    val histogramSummary: HistogramSummaryPresentationModel = EmptySubscription.INSTANCE,
    val devicesOwner: Marker = Marker.Alpha.INSTANCE,
    val isFilterApplied:Boolean = false,
    val isLoading:Boolean = false
) : ViewState
