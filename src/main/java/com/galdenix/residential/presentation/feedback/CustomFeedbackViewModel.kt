/*
 * Saves free-text feedback as a comment record and moves to the custom-feedback destination once
 * the save succeeds. The screen holds no state of its own beyond NotLoading, and nothing here
 * updates it.
 */
package com.galdenix.residential.presentation.feedback

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCase
import feedback2.UserFeedback
import kotlinx.coroutines.CoroutineScope
import navigation.CustomFeedbackNavigation

class CustomFeedbackViewModel(
    private val saveUserFeedbackUseCase: SaveUserFeedbackUseCase,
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

    /**
     * The text is wrapped unchanged, an empty string included. Only onSuccess is supplied, unlike
     * the negative feedback screen, which navigates on failure as well.
     */
    fun onSubmitAction(customFeedback: String) {
        val userFeedback = UserFeedback.UserFeedbackComment(customFeedback)
        // CustomFeedbackNavigation is passed as is, with no arguments.
        useCaseExecutor.execute(saveUserFeedbackUseCase, userFeedback, onSuccess = {
            navigate(CustomFeedbackNavigation)
        })
    }
}
