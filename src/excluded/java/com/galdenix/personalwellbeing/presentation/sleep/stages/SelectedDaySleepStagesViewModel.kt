/*
 * Loads the sleep stages for one chosen day and keeps them in the screen state.
 * fetchSleepStagesData maps the caller's request to its domain form and runs the use case through
 * the executor from BaseViewModel. The returned handle is kept so that a later fetch or view
 * teardown can cancel it. On success the mapped stages go into sleepStages; on failure sleepStages
 * is set to the empty display state.
 */
package com.galdenix.personalwellbeing.presentation.sleep.stages

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleepsummary.model.SelectedDaySleepStagesDomainModel
import com.galdenix.personalwellbeing.domain.sleepsummary.usecase.GetSelectedDaySleepStagesUseCase
import sleepstagesstate.SelectedDaySleepStagesState
import sleepstagesmapper.SelectedDaySleepStagesPresentationMapper
import sleepstagesmapper.SelectedDaySleepStagesRequestDomainMapper
import sleepstagesmodel.SelectedDaySleepStagesRequest
import sleepstagesmodel.SleepStageDisplayState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as b0_2
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.domain.repository.Cancellable

class SelectedDaySleepStagesViewModel(
    private val getSelectedDaySleepStagesUseCase: GetSelectedDaySleepStagesUseCase,
    private val selectedDaySleepStagesPresentationMapper: SelectedDaySleepStagesPresentationMapper,
    private val selectedDaySleepStagesRequestDomainMapper: SelectedDaySleepStagesRequestDomainMapper,
    useCaseExecutorProvider: (b0_2) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SelectedDaySleepStagesState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the latest use case run. It is null until the first fetch and is never reset, so
     * it can still point at a finished or cancelled run.
     */
    private var currentRequest: Cancellable? = null

    public override fun initialState() = SelectedDaySleepStagesState()

    fun fetchSleepStagesData(selectedDaySleepStagesRequest: SelectedDaySleepStagesRequest) {
        // Drop any request still running before starting a new one
        currentRequest?.cancel()
        // Each result goes to one of the two private updaters below, and the handle is stored for
        // the next cancel.
        currentRequest = useCaseExecutor.execute(getSelectedDaySleepStagesUseCase,
            selectedDaySleepStagesRequestDomainMapper.toDomain(selectedDaySleepStagesRequest),
            { domainModel -> updateSleepStagesData(domainModel) },
            { error -> updateSleepStagesErrorState(error) }
        )
    }

    /**
     * Only sleepStages changes through copy, so every other field of the previous state carries
     * over.
     */
    private fun updateSleepStagesData(domainModel: SelectedDaySleepStagesDomainModel) {
        updateState { lastState ->
            lastState.copy(
                sleepStages = selectedDaySleepStagesPresentationMapper.toPresentation(domainModel)
            )
        }
    }

    /**
     * A failed load shows the empty stages state instead of keeping stages from an earlier
     * request.
     */
    private fun updateSleepStagesErrorState(error: DomainException) {
        updateState { lastState ->
            lastState.copy(
                sleepStages = SleepStageDisplayState.EmptySleepStageState
            )
        }
    }

    /**
     * This cancels the pending load when the fragment's view is destroyed; because currentRequest
     * is kept, the next fetch calls cancel on the same handle again.
     */
    override fun onFragmentDestroyView() {
        currentRequest?.cancel()
    }
}
