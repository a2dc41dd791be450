/*
 * Fetches last-30-days LTE usage for a month offset and publishes it as view state. Construction
 * starts a fetch for offset 0, and later calls to fetchLteNetworkUsageDetails can request other
 * offsets. A successful fetch replaces the whole state with the offset and the mapped usage, while
 * a failure only goes to notifyError.
 */
package com.galdenix.wifi.presentation.cellular.networkusage

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.lte.presentation.LteUsagePeriodMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCase
import kotlinx.coroutines.CoroutineScope
import lte.usage.LteLast30DaysUsage
import network.domain.Last30DaysUsageRequest
import usage.LteLast30DaysNetworkUsageViewState

class LteLast30DaysNetworkUsageViewModel(
    private val getLteLast30DaysUsageHistoryUseCase: GetLteLast30DaysUsageHistoryUseCase,
    private val lteLast30DaysUsageDomainToPresentationMapper: LteUsagePeriodMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    init {
        // This runs during construction, so the offset-0 fetch starts as soon as the view model
        // exists.
        fetchLteNetworkUsageDetails(0)
    }

    override fun initialState(): ViewState = LteLast30DaysNetworkUsageViewState()

    /**
     * minusMonth goes into the request unchanged and is stored back on success, so the offset in
     * the state matches the data it came with.
     */
    fun fetchLteNetworkUsageDetails(minusMonth: Int) {
        useCaseExecutor.execute(
            useCase = getLteLast30DaysUsageHistoryUseCase,
            value = Last30DaysUsageRequest(minusMonth),
            onSuccess = { lteMonthlyUsageDomainModel ->
                updateState {
                    // A new state is built rather than copied, so any field not set here returns
                    // to its default. The mapper's result must be an LteLast30DaysUsage, or the
                    // cast throws.
                    LteLast30DaysNetworkUsageViewState(
                        lteNetworkUsagePeriodOffset = minusMonth,
                        lteLast30DaysUsages = lteLast30DaysUsageDomainToPresentationMapper
                            .toPresentation(lteMonthlyUsageDomainModel) as LteLast30DaysUsage
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
