/*
 * Loads and holds a screen's readiness summary. onViewCreated sets a loading flag, then runs the
 * summary use case through the executor supplied by the base class. On success the domain result
 * is mapped to the presentation summary and stored in the view state. On failure loading is
 * cleared, any earlier summary is left in place, and the error goes to notifyError. State changes
 * only through updateState copies of the last state.
 */
package com.galdenix.personalwellbeing.presentation.readiness.todayreadinesssummary

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.readiness.usecase.GetTodayReadinessSummaryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.tracing.Logger2 as ErrorLogger
import readinessmapping.TodayReadinessSummaryDomainToPresentationMapper
import readinessstate.ReadinessSummaryViewState

/**
 * Loads today's readiness summary once per onViewCreated call and maps it into the view state.
 */
class TodayReadinessSummaryViewModel(
    private val getReadinessSummaryUseCase: GetTodayReadinessSummaryUseCase,
    private val todayReadinessSummaryDomainToPresentationMapper: TodayReadinessSummaryDomainToPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ReadinessSummaryViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Gives the default-constructed view state as the starting point; the defaults of isLoading
     * and readinessSummary come from ReadinessSummaryViewState.
     */
    override fun initialState() = ReadinessSummaryViewState()

    /**
     * The executor's return value is not kept, so nothing here cancels the request. Each call
     * starts a new one, and each result that arrives is written to state.
     */
    override fun onViewCreated() {
        // isLoading is set before the request starts so the view shows progress at once.
        updateState { currentViewState ->
            currentViewState.copy(isLoading = true)
        }
        // Both callbacks clear isLoading, so the flag never stays set after the use case finishes.
        useCaseExecutor.execute(
            useCase = getReadinessSummaryUseCase,
            onSuccess = {
                val summary = todayReadinessSummaryDomainToPresentationMapper.toPresentation(it)
                updateState { currentViewState ->
                    currentViewState.copy(
                        isLoading = false,
                        readinessSummary = summary
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(isLoading = false)
                }
                notifyError(it)
            }
        )
    }
}
