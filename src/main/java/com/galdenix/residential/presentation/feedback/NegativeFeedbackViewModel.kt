/*
 * Collects negative feedback. When the view is created it loads saved feedback and puts the text
 * of each negative item into preSelectedFeedback. The load job is kept so the destroy hook can
 * cancel it. Cancel saves an empty record and goes back, while Next saves the chosen strings as
 * negative items and moves to NegativeFeedbackNavigation. Both actions proceed whether the save
 * succeeds or fails.
 */
package com.galdenix.residential.presentation.feedback

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.feedback.state.NegativeFeedbackViewState
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.GetSavedFeedbackUseCase
import com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCase
import feedback2.FeedbackItem
import feedback2.UserFeedback
import kotlinx.coroutines.CoroutineScope
import navigation.NegativeFeedbackNavigation

class NegativeFeedbackViewModel(
    private val getSavedFeedbackUseCase: GetSavedFeedbackUseCase,
    private val saveUserFeedbackUseCase: SaveUserFeedbackUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Latest saved-feedback load. It is null before the first view creation and overwritten on
     * each later one.
     */
    private var savedFeedbackRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return NegativeFeedbackViewState()
    }

    override fun onFragmentViewCreated() {
        // Only negativeFeedback is read, and each item is reduced to its feedback string in order;
        // two saved items give a two-string preselection. No error handler is passed here.
        savedFeedbackRequest = useCaseExecutor.execute(getSavedFeedbackUseCase, { userFeedbackItems ->
            updateState { currentState: NegativeFeedbackViewState ->
                currentState.copy(preSelectedFeedback = userFeedbackItems.negativeFeedback.map { feedbackItem ->
                    feedbackItem.feedback
                })
            }
        })
    }

    override fun onFragmentDestroyView() {
        // The ?. skips cancelling when no load was started.
        savedFeedbackRequest?.cancel()
    }

    /**
     * Both outcomes share one handler, so a failed save never keeps the user on this screen.
     */
    fun onCancelAction() {
        val userFeedback = UserFeedback.UserFeedbackEmpty
        useCaseExecutor.execute(saveUserFeedbackUseCase, userFeedback, onSuccess = {
            navigateBack()
        }, onError = {
            navigateBack()
        })
    }

    /**
     * Each string becomes one NegativeFeedback item in the same order. An empty list is saved as
     * an empty negative record, not as UserFeedbackEmpty.
     */
    fun onNextAction(negativeFeedback: List<String>) {
        val feedbackItems = negativeFeedback.map { feedbackItem ->
            FeedbackItem.NegativeFeedback(feedbackItem)
        }
        val userFeedback = UserFeedback.UserFeedbackNegative(feedbackItems)
        // Navigation also runs on error, so the flow continues even when saving fails.
        useCaseExecutor.execute(saveUserFeedbackUseCase, userFeedback, onSuccess = {
            navigate(NegativeFeedbackNavigation)
        }, onError = {
            navigate(NegativeFeedbackNavigation)
        })
    }
}
