/*
 * Fetches today's fitness tip for a daily tip card and exposes it as view state. fetchTodayTip
 * hands the tip use case to the executor supplied by the base class. When it succeeds, the mapper
 * turns the domain tip into a presentation model, and that model replaces the state. Until
 * fetchTodayTip runs, the state is the empty initial one.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnesstip.usecase.TodayFitnessTipUseCase
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import wellbeingmapping.TodayFitnessTipDomainToPresentationMapper
import wellbeingstate.DailyTipViewState

/**
 * The executor provider, error logger and exception mapper go straight to BaseViewModel. Only the
 * use case and tip mapper stay as fields here.
 */
class PersonalWellbeingDailyTipCardViewModel(
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    private val todayFitnessTipUseCase: TodayFitnessTipUseCase,
    private val todayFitnessTipDomainToPresentationMapper: TodayFitnessTipDomainToPresentationMapper,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts with a default DailyTipViewState, so the card has a state before any tip arrives.
     */
    override fun initialState() = DailyTipViewState()

    /**
     * Nothing in this class calls this on its own, so a caller must start it. Each call runs the
     * use case again and overwrites the state with the newest tip.
     */
    fun fetchTodayTip() {
        // Passes no onError callback, so a failure never calls notifyError and the card keeps its
        // previous state.
        getUseCaseExecutor().execute(
            todayFitnessTipUseCase,
            { todayFitnessTip ->
                updateState {
                    // Replaces the whole state with one holding only the mapped tip; other fields
                    // go back to their defaults.
                    DailyTipViewState(todayFitnessTipPresentationModel = todayFitnessTipDomainToPresentationMapper.toPresentation(todayFitnessTip))
                }
            }
        )
    }

}
