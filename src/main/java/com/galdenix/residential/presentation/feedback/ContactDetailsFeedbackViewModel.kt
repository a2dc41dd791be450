/*
 * Loads the current user's email into ContactDetailsFeedbackViewState, then saves whether the user
 * chose to share contact details. When the view is created it runs the email use case and copies
 * the result into the state. The job is kept in userEmailRequest so the destroy hook can cancel
 * it. Both actions use the same save use case and differ only in the UserFeedback variant and the
 * Boolean given to the submitted-feedback destination.
 */
package com.galdenix.residential.presentation.feedback

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.feedback.state.ContactDetailsFeedbackViewState
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.feedback.usecase.GetCurrentUserEmailUseCase
import com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCase
import feedback2.UserFeedback
import kotlinx.coroutines.CoroutineScope
import feedback5.SubmittedUserFeedbackDestination as ContactDetailsFeedbackNavigation

class ContactDetailsFeedbackViewModel(
    private val getCurrentUserEmailUseCase: GetCurrentUserEmailUseCase,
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
     * Pending email lookup, null until the view is first created. Each view creation replaces it,
     * so only the latest job can be cancelled.
     */
    private var userEmailRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return ContactDetailsFeedbackViewState()
    }

    override fun onFragmentViewCreated() {
        // The lambda's declared parameter type picks the state class that copy applies to; lookup
        // failures go to notifyError.
        userEmailRequest = useCaseExecutor.execute(getCurrentUserEmailUseCase, { userEmail ->
            updateState { lastViewState: ContactDetailsFeedbackViewState -> lastViewState.copy(userEmail = userEmail) }
        }, ::notifyError)
    }

    override fun onFragmentDestroyView() {
        // The ?. makes this a no-op when no lookup was ever started.
        userEmailRequest?.cancel()
    }

    /**
     * The typed email is wrapped as given, with no checks here; true tells the destination that
     * contact details were supplied.
     */
    fun onContactAction(email: String) {
        val userFeedback = UserFeedback.UserFeedbackContactDetail(email)
        // Navigation runs only from onSuccess, so it follows a completed save.
        useCaseExecutor.execute(saveUserFeedbackUseCase, userFeedback, onSuccess = {
            navigate(ContactDetailsFeedbackNavigation(true))
        })
    }

    /**
     * Declining saves an empty feedback record and passes false to the same destination.
     */
    fun onDismissAction() {
        val userFeedback = UserFeedback.UserFeedbackEmpty
        useCaseExecutor.execute(saveUserFeedbackUseCase, userFeedback, onSuccess = {
            navigate(ContactDetailsFeedbackNavigation(false))
        })
    }
}
