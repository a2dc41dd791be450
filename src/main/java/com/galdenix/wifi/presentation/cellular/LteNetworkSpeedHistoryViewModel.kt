/*
 * Runs an LTE speed-history screen: it starts speed tests, loads speed-test history for a chosen
 * period, and resets the speed check state when the fragment pauses. Only one history load is
 * tracked at a time through filterRequest. A new filter cancels the previous load, and pausing
 * cancels and clears it. A successful load copies the mapped results, check state and start-button
 * enablement into the current state. Failures from any call go to notifyError.
 */
package com.galdenix.wifi.presentation.cellular

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.lte.presentation.LteSpeedCheckMapper
import app.lte.presentation.LteUsageTypeMapper
import cellular.state.LteNetworkSpeedHistoryViewState
import lte.usage.LteUsageTypePresentation as LteUsagePeriod
import kotlinx.coroutines.CoroutineScope
import app.isp.speedhistory.IspSpeedState

class LteNetworkSpeedHistoryViewModel(
    private val getLteSpeedTestHistoryUseCase: GetLteSpeedTestHistoryUseCase,
    private val startLteNetworkSpeedTestUseCase: StartLteNetworkSpeedTestUseCase,
    private val lteUsagePeriodPresentationToDomainMapper: LteUsageTypeMapper,
    private val lteNetworkSpeedHistoryDomainToPresentationMapper: LteSpeedCheckMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<LteNetworkSpeedHistoryViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the history load in flight. It is null before the first filter change and after a
     * pause.
     */
    private var filterRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState() = LteNetworkSpeedHistoryViewState()

    /**
     * Starting a test leaves state unchanged, because the success callback is empty. Its job is
     * not stored, so onFragmentPause does not cancel it.
     */
    fun onCheckSpeedAction() {
        useCaseExecutor.execute(
            startLteNetworkSpeedTestUseCase,
            onSuccess = {
            },
            onError = {
                notifyError(it)
            }
        )
    }

    fun onFilterChanged(period: LteUsagePeriod) {
        // Cancelling first means a slower load for an earlier period cannot overwrite the result
        // for the newer one.
        filterRequest?.cancel()
        filterRequest = useCaseExecutor.execute(
            getLteSpeedTestHistoryUseCase,
            lteUsagePeriodPresentationToDomainMapper.toDomain(period),
            onSuccess = { lteSpeedCkeckModel ->
                val cyleTec = lteNetworkSpeedHistoryDomainToPresentationMapper.toPresentation(lteSpeedCkeckModel)
                updateState {
                    // copy keeps every other state field. isStartSpeedTestEnabled follows whether
                    // the mapped result reports LTE as active.
                    it.copy(
                        lteSpeedResults = cyleTec.speedResults,
                        speedCheckState = cyleTec.speedCheckState,
                        isStartSpeedTestEnabled = cyleTec.isLteActive
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }

    /**
     * Resets speedCheckState to Idle even if a test was started. It also nulls the handle, so the
     * next onFilterChanged has nothing to cancel.
     */
    override fun onFragmentPause() {
        filterRequest?.cancel()
        filterRequest = null
        updateState {
            it.copy(
                speedCheckState = IspSpeedState.Idle
            )
        }
    }
}
