/*
 * Runs the ignore-suggested-feedback use case each time the view is created and keeps a fixed
 * non-loading state, because no result is shown.
 */
package com.galdenix.residential.presentation.feedback.submittedfeedback

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.IgnoreSuggestFeedbackUseCase
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2

class SubmittedFeedbackViewModel(
    private val ignoreSuggestFeedbackUseCase: IgnoreSuggestFeedbackUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger, generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // No onSuccess is given, so a completed call changes no state and only a failure reaches
        // the screen, through notifyError. The job is not stored, so leaving the view does not
        // cancel it here.
        useCaseExecutor.execute(
            ignoreSuggestFeedbackUseCase,
            onError = ::notifyError
        )
    }

}
