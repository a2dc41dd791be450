/*
 * Loads the user's saved positive feedback when the view is created, and saves a new selection
 * when the user moves on. Saved items come back as the same plain strings that onNextAction wraps
 * into FeedbackItem.PositiveFeedback, and they fill preSelectedFeedback. So a selection saved once
 * is restored when the screen is opened again. The load job is kept in pendingFetch so that
 * onFragmentDestroyView can cancel it.
 */
package com.galdenix.residential.presentation.feedback

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.GetSavedFeedbackUseCase
import com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCase
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import feedback2.FeedbackItem
import feedback2.UserFeedback
import kotlinx.coroutines.CoroutineScope
import navigation.PositiveFeedbackDoneDestination
import app.feedback.state.PositiveFeedbackViewState
import app.tracing.Logger2

class PositiveFeedbackViewModel(
    private val getSavedFeedbackUseCase: GetSavedFeedbackUseCase,
    private val saveUserFeedbackUseCase: SaveUserFeedbackUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Replaced on each view creation. It stays null until onFragmentViewCreated first runs, and in
     * that case the ?. cancel does nothing.
     */
    private var pendingFetch: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return PositiveFeedbackViewState()
    }

    /**
     * Each string becomes one item: ["Fast", "Easy"] gives two PositiveFeedback entries. An empty
     * list is still saved as an empty positive feedback. The done screen is reached only from
     * onSuccess.
     */
    fun onNextAction(positiveFeedback: List<String>) {
        useCaseExecutor.execute(
            saveUserFeedbackUseCase,
            UserFeedback.UserFeedbackPositive(
                positiveFeedback = positiveFeedback.map { feedbackOpinion ->
                    FeedbackItem.PositiveFeedback(
                        feedback = feedbackOpinion
                    )
                }
            ),
            onSuccess = { navigate(PositiveFeedbackDoneDestination) }
        )
    }

    override fun onFragmentViewCreated() {
        pendingFetch = useCaseExecutor.execute(
            useCase = getSavedFeedbackUseCase,
            onSuccess = { userFeedbackItems ->
                updateState { currentState: PositiveFeedbackViewState ->
                    currentState.copy(
                        preSelectedFeedback = userFeedbackItems.positiveFeedback.map { feedbackItem ->
                            feedbackItem.feedback
                        }
                    )
                }
            }
        )
    }

    override fun onFragmentDestroyView() {
        pendingFetch?.cancel()
    }

}
