/*
 * Fetches LTE usage for a year offset and keeps left and right progress flags in step with the
 * requests. The first fetch, for offset 0, starts in onFragmentCreate rather than at construction.
 * onUpdateLteYearUsagePeriod sets one flag and then fetches. A success stores the mapped year, and
 * a failure reports the error, and both clear the two flags. Every update casts the current state
 * to LteNetworkYearlyUsageHistoryViewState, which initialState supplies.
 */
package com.galdenix.wifi.presentation.cellular.networkusage

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.lte.presentation.LteMonthlyUsageMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteLastYearUsageHistoryUseCase
import kotlinx.coroutines.CoroutineScope
import lte.usage.LteLastYearUsage
import network.domain.LastYearlyUsageRequest
import usage.LteNetworkYearlyUsageHistoryViewState

class LteNetworkYearlyUsageHistoryViewModel(
    private val getLteLastYearUsageHistoryUseCase: GetLteLastYearUsageHistoryUseCase,
    private val lteLastYearUsageDomainToPresentationMapper: LteMonthlyUsageMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        return LteNetworkYearlyUsageHistoryViewState()
    }

    override fun onFragmentCreate() {
        // No progress flag is set for this first load, unlike fetches started through
        // onUpdateLteYearUsagePeriod.
        fetchLteYearlyUsageHistory(0)
    }

    /**
     * This can be called directly with any offset, but it only clears flags and never sets them,
     * so a direct call shows no indicator.
     */
    fun fetchLteYearlyUsageHistory(minusYear: Int) {
        // On failure, both flags are cleared before notifyError, so the indicator stops even when
        // the request fails.
        start(
            useCase = getLteLastYearUsageHistoryUseCase,
            value = LastYearlyUsageRequest(minusYear),
            onSuccess = {
                val lteLastYear = lteLastYearUsageDomainToPresentationMapper.toPresentation(it)
                updateLteYearlyUsageHistory(lteLastYear)
            },
            onError = {
                updateState { state ->
                    (state as LteNetworkYearlyUsageHistoryViewState).copy(showLeftProgress = false, showRightProgress = false)
                }
                notifyError(it)
            }
        )
    }

    private fun updateLteYearlyUsageHistory(lteLastYearUsage: LteLastYearUsage) {
        updateState {
            // Both progress flags are cleared on success; a failed fetch clears them in onError
            // of fetchLteYearlyUsageHistory.
            (it as LteNetworkYearlyUsageHistoryViewState).copy(yearUsage = lteLastYearUsage, showLeftProgress = false, showRightProgress = false)
        }
    }

    fun onUpdateLteYearUsagePeriod(minusYear: Int) {
        // Non-negative offsets show the right progress indicator, negative ones the left.
        updateState {
            // Only the flag for the chosen direction is set, so an earlier flag stays true until a
            // fetch completes.
            if (minusYear >= 0) {
                (it as LteNetworkYearlyUsageHistoryViewState).copy(showRightProgress = true)
            } else {
                (it as LteNetworkYearlyUsageHistoryViewState).copy(showLeftProgress = true)
            }
        }
        // The flag is set before the fetch starts. For example, minusYear -1 shows the left
        // indicator until the fetch for offset -1 succeeds or fails.
        fetchLteYearlyUsageHistory(minusYear)
    }
}
