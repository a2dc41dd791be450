/*
 * Fetches today's motion-event summary on request, maps it to a presentation model and stores it
 * in view state with an emptiness flag. Nothing in this class calls fetchDordaRenSummaryEvents, so
 * the state stays at MotionEventTodaySummaryViewState() until a caller does. Results pass through
 * DeviceStatusMapper and then updateDordaRenSummaryState. Errors pass through a filter before
 * notifyError.
 */
package com.galdenix.wifi.presentation.meldaro.today

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCase
import app.devicestatus.DeviceStatusMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel
import app.veltetra.state.MotionEventTodaySummaryViewState
import app.tracing.Logger2

class MotionEventTodaySummaryViewModel(
    private val getMotionEventTodaySummaryUseCase: GetMotionEventTodaySummaryUseCase,
    private val dordaRenSummaryDomainToPresentationMapper: DeviceStatusMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MotionEventTodaySummaryViewState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * The mapper's result is cast to DordaRenSummaryModel, so the mapper must return that type for
     * this use case's output. Otherwise the cast throws a ClassCastException inside the success
     * callback.
     */
    fun fetchDordaRenSummaryEvents() {
        useCaseExecutor.execute(
            getMotionEventTodaySummaryUseCase,
            { motionEventTodaySummary ->
                updateDordaRenSummaryState(
                    dordaRenSummaryDomainToPresentationMapper.toPresentation(
                        motionEventTodaySummary
                    ) as DordaRenSummaryModel
                )
            },
            { error ->
                // Initialization failures are not reported to the user
                if (error !is MeldaRoInitializationDomainException) {
                    // Every error except MeldaRoInitializationDomainException reaches
                    // notifyError; initialization failures leave the state as it was.
                    notifyError(error)
                }
            }
        )
    }

    /**
     * This is the state before any fetch, and each updateState call copies from the current state.
     */
    override fun initialState(): MotionEventTodaySummaryViewState {
        return MotionEventTodaySummaryViewState()
    }

    /**
     * isTodayVelteTraEmpty is true only when the mapped summary equals
     * DordaRenSummaryModel.defaultModel; any summary not equal to it counts as non-empty. The
     * summary itself is stored in both cases.
     */
    private fun updateDordaRenSummaryState(dordaRenSummary: DordaRenSummaryModel) {
        updateState {
            val isTodayVelteTraEmpty =
                dordaRenSummary == DordaRenSummaryModel.defaultModel
            it.copy(
                dordaRenSummary = dordaRenSummary,
                isTodayVelteTraEmpty = isTodayVelteTraEmpty
            )
        }
    }
}
