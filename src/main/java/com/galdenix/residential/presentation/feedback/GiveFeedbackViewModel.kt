/*
 * Backs the feedback prompt card. Dismissing it runs the ignore use case, and choosing to give
 * feedback goes straight to the negative feedback destination. Neither action changes the view
 * state, which stays NotLoading.
 */
package com.galdenix.residential.presentation.feedback

import app.presentation.destination.HomePresentationDestination
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.IgnoreSuggestFeedbackUseCase
import kotlinx.coroutines.CoroutineScope

class GiveFeedbackViewModel(
    private val ignoreSuggestFeedbackUseCase: IgnoreSuggestFeedbackUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }

    fun onDismissFeedbackCardAction() {
        // Runs with no input and no success handler, so the only visible outcome is a failure
        // surfaced through notifyError.
        useCaseExecutor.execute(ignoreSuggestFeedbackUseCase, onError = ::notifyError)
    }

    fun onGiveFeedbackClicked() {
        // Navigates directly without saving anything first, so this step has no failure path of
        // its own.
        navigate(HomePresentationDestination.NegativeUserFeedbackPresentationDestination)
    }
}
