/*
 * Loads the step count trend for one day, chosen by a numeric trend id, and keeps it in
 * DailyStepCountState with a loading flag. onUpdateStepCountAction raises isLoading and then
 * starts the use case through the executor from BaseViewModel. Either callback clears the flag
 * again: success stores the mapped presentation, and failure reports the error.
 */
package com.galdenix.personalwellbeing.presentation.stepcount

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnessinsight.model.StepCountTrendDomainModel
import com.galdenix.personalwellbeing.domain.fitnessinsight.usecase.GetSelectedDayStepCountTrendUseCase
import stepcountmapper.StepCountTrendPresentationMapper
import stepcountstate.DailyStepCountState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as b0_2
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class DailyStepCountViewModel(
    private val getSelectedDayStepCountTrendUseCase: GetSelectedDayStepCountTrendUseCase,
    private val stepCountTrendPresentationMapper: StepCountTrendPresentationMapper,
    useCaseExecutorProvider: (b0_2) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<DailyStepCountState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    public override fun initialState() = DailyStepCountState()

    /**
     * The flag is set before execute, so the view shows loading even if a callback arrives at
     * once. The run's handle is not kept, so this class has nothing to cancel it with.
     */
    fun onUpdateStepCountAction(stepCountTrendId: Long) {
        updateState { currentViewState ->
            currentViewState.copy(
                isLoading = true
            )
        }
        useCaseExecutor.execute(getSelectedDayStepCountTrendUseCase,
            stepCountTrendId,
            { stepCountTrend -> updateStepCountTrend(stepCountTrend) },
            { error -> stopLoadingAndNotifyError(error) }
        )
    }

    /**
     * Loading is cleared and the mapped trend is stored in a single copy, so the view never sees
     * new data while the flag is still set.
     */
    private fun updateStepCountTrend(stepCountTrend: StepCountTrendDomainModel) {
        updateState { currentViewState ->
            currentViewState.copy(
                isLoading = false,
                dailyStepcountPresentation = stepCountTrendPresentationMapper.toPresentation(stepCountTrend)
            )
        }
    }

    /**
     * The state is updated before notifyError, so isLoading is already false when the error is
     * reported.
     */
    private fun stopLoadingAndNotifyError(error: DomainException) {
        updateState { currentViewState ->
            currentViewState.copy(isLoading = false)
        }
        notifyError(error)
    }
}
