/*
 * Loads the naps for a chosen day and exposes them as view state. fetchNapsInsight maps the UI
 * request to a domain request and runs the use case through the base executor. On success, state
 * becomes Empty or Success with filtered, mapped naps; on error it becomes Error. The pendingFetch
 * handle links each fetch to the next one and to onFragmentDestroyView, and both cancel it.
 */
package com.galdenix.personalwellbeing.presentation.sleep.napinsight

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.logger.globalLogger
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleepsummary.usecase.GetSelectedDayNapsUseCase
import d60.SelectedDayNapsViewState
import e60.NapInsightPresentationMapper
import e60.SelectedDayNapsRequestDomainMapper
import f60.SelectedDayNaps
import f60.SleepNapsUiModel
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.domain.repository.Cancellable

class SelectedDayNapsViewModel constructor(
    private val getSelectedDayNapsUseCase: GetSelectedDayNapsUseCase,
    private val napInsightPresentationMapper: NapInsightPresentationMapper,
    private val selectedDayNapsRequestDomainMapper: SelectedDayNapsRequestDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SelectedDayNapsViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle of the most recent fetch; null until the first call, and only the latest one is kept.
     */
    private var pendingFetch: Cancellable? = null

    override fun initialState(): SelectedDayNapsViewState {
        return SelectedDayNapsViewState()
    }

    fun fetchNapsInsight(selectedDayNapsRequest: SleepNapsUiModel) {
        // Cancels any earlier request before the new one starts, so a slower reply for a previous
        // day should not overwrite the newer day's state.
        pendingFetch?.cancel()
        pendingFetch = getUseCaseExecutor()
            .execute(
                useCase = getSelectedDayNapsUseCase,
                value = selectedDayNapsRequestDomainMapper.toDomain(selectedDayNapsRequest),
                onSuccess = { naps ->
                    val selectedDayNapUiModels = if (naps.isEmpty()) {
                        // Emptiness is checked before filtering, so a non-empty list whose naps
                        // all have zero stages gives Success with an empty list, not Empty.
                        SelectedDayNaps.Empty
                    } else {
                        SelectedDayNaps.Success(
                            naps
                                // Naps without time in any stage are left out
                                .filter {
                                    // A nap is kept if any one stage is non-zero: stageOne=0,
                                    // stageTwo=5 is kept, while all four at 0 is dropped.
                                    it.stageOne != 0 ||
                                            it.stageTwo != 0 ||
                                            it.stageThree != 0 ||
                                            it.stageFour != 0
                                }
                                .map {
                                    napInsightPresentationMapper.toPresentation(it)
                                }
                        )
                    }
                    updateState { lastState ->
                        lastState.copy(
                            selectedDayNaps = selectedDayNapUiModels
                        )
                    }
                },
                onError = { throwable ->
                    globalLogger().i(throwable)
                    updateState { lastState ->
                        lastState.copy(
                            selectedDayNaps = SelectedDayNaps.Error
                        )
                    }
                }
            )
    }

    /**
     * Cancels the outstanding fetch when the view goes away; pendingFetch keeps its old handle
     * afterwards.
     */
    override fun onFragmentDestroyView() {
        pendingFetch?.cancel()
    }
}
