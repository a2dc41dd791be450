/*
 * Defines the view model for today's sleep tip screen on top of the shared BaseViewModel, which is
 * given the use case executor provider, error logger and exception mapper. State starts as a
 * default TodaySleepTipState, and both fragment view lifecycle hooks are empty, so creating or
 * destroying the view neither loads nor clears anything here.
 */
package com.galdenix.personalwellbeing.presentation.home.todaysleeptip

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleeptip.usecase.TodaySleepTipUseCase
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import sleeptipmapping.TodaySleepTipPresentationMapper
import sleeptipstate.TodaySleepTipState
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey

class TodaySleepTipViewModel(
    private val todaySleepTipUseCase: TodaySleepTipUseCase,
    todaySleepTipPresentationMapper: TodaySleepTipPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    /**
     * The screen begins with a default TodaySleepTipState before any data arrives.
     */
    override fun initialState() = TodaySleepTipState()

    /**
     * Nothing is fetched when the view is created, so the state stays at its initial value.
     */
    override fun onFragmentViewCreated() {
    }

    override fun onFragmentDestroyView() {
    }

}
