/*
 * Lists every state the summary screen can be in. Each state fixes six boolean flags, so the UI
 * can check flags instead of matching on the type. Four states are singletons. Only Summary
 * carries data, and it is the only state with hasContent set.
 */
package com.galdenix.networktraffic.monitoring.presentation.summary

import app.trafficmonitoring.ClassificationSummaryPresentationModel
import app.valranor.contract.ViewState

internal sealed class SummaryState(
    val isActive: Boolean,
    val hasContent: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val isInitial: Boolean
) : ViewState {

    /**
     * The only state with isActive false, used before any fetch has started.
     */
    object Initial : SummaryState(
        isActive = false,
        hasContent = false,
        isLoading = false,
        isRefreshing = false,
        isError = false,
        isInitial = true
    )

    /**
     * Active with no content, and it differs from Loading only in which progress flag is set.
     */
    object Refreshing : SummaryState(
        isActive = true,
        hasContent = false,
        isLoading = false,
        isRefreshing = true,
        isError = false,
        isInitial = false
    )

    /**
     * Holds no error detail, so every failure is shown the same way.
     */
    object Error : SummaryState(
        isActive = true,
        hasContent = false,
        isLoading = false,
        isRefreshing = false,
        isError = true,
        isInitial = false
    )

    object Loading : SummaryState(
        isActive = true,
        hasContent = false,
        isLoading = true,
        isRefreshing = false,
        isError = false,
        isInitial = false
    )

    /**
     * As a data class, two summaries with equal category collections compare equal. hasContent is
     * true even when the collection is empty.
     */
    data class Summary(
        val monitoringCategories: Collection<ClassificationSummaryPresentationModel>
    ) : SummaryState(
        isActive = true,
        hasContent = true,
        isLoading = false,
        isRefreshing = false,
        isError = false,
        isInitial = false
    )
}
