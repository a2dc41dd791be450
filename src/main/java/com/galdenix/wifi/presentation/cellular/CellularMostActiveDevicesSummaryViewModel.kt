/*
 * Fetches per-device LTE data usage for a requested period, maps it to presentation form and
 * publishes it as view state. The request is converted to domain form, run through the use case
 * executor, and a successful result is mapped and written as a fresh state. Failures go to
 * notifyError. A counter shared by all calls decides which result may write state.
 */
package com.galdenix.wifi.presentation.cellular

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteDeviceDataUsagesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.lte.presentation.LteDeviceUsageListMapper
import app.lte.presentation.LteUsagePeriodToDomainMapper
import cellular.state.CellularMostActiveDevicesSummaryViewState
import lte.usage.LteUsageRequest
import kotlinx.coroutines.CoroutineScope

class CellularMostActiveDevicesSummaryViewModel(
    private val getLteDeviceDataUsagesUseCase: GetLteDeviceDataUsagesUseCase,
    private val lteUsageRequestPresentationToDomainMapper: LteUsagePeriodToDomainMapper,
    private val lteDeviceDataUsageHistoryDomainToPresentationMapper: LteDeviceUsageListMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<CellularMostActiveDevicesSummaryViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Counts the fetches started so far. Each call takes the incremented value as its id. For
     * example, if calls 1 and 2 are in flight and call 1 finishes last, 1 != 2, so its result is
     * dropped.
     */
    private var latestRequestId = 0

    /**
     * The default view state is used until the first accepted fetch replaces it.
     */
    override fun initialState(): CellularMostActiveDevicesSummaryViewState {
        return CellularMostActiveDevicesSummaryViewState()
    }

    /**
     * Each call starts a new fetch without cancelling an earlier one; only the most recent call
     * updates state when it finishes.
     */
    fun fetchCellularMostActiveDevicesSummary(lteUsagePeriod: LteUsageRequest) {
        val requestId = ++latestRequestId
        // On success the state is rebuilt rather than copied. Only isDataLoading is carried over
        // from the last state. showEmptyLayout is true exactly when there are no device usages,
        // and mostActiveDevicesCount equals the list size. For example, three usages give a count
        // of 3 and showEmptyLayout false. The onError path has no request id check, so an earlier
        // call's failure still reaches notifyError.
        useCaseExecutor.execute(
            getLteDeviceDataUsagesUseCase,
            lteUsageRequestPresentationToDomainMapper.toDomain(lteUsagePeriod),
            onSuccess = {
                if (requestId != latestRequestId) return@execute
                val lteDeviceDataUsageHistory =
                    lteDeviceDataUsageHistoryDomainToPresentationMapper.toPresentation(it)
                updateState { lastState ->
                    CellularMostActiveDevicesSummaryViewState(
                        isDataLoading = lastState.isDataLoading,
                        showEmptyLayout = lteDeviceDataUsageHistory.deviceUsages.isEmpty(),
                        mostActiveDevicesCount = lteDeviceDataUsageHistory.deviceUsages.size,
                        deviceUsages = lteDeviceDataUsageHistory
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
