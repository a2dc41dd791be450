/*
 * Signs the user in with an email and password. It sets the loading state, then runs the login use
 * case with the credentials. A successful result navigates to the sign-in-complete destination. A
 * failed result or an error clears loading and shows either the invalid-password dialog or the
 * mapped error.
 */
package com.galdenix.authentication.presentation.password.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import auth.domain2.LoginWithEmailRequest
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import password.destination.InvalidPasswordDialogCommand
import passwordstate.PasswordEntryViewState
import legacy.signin.presentation.SignInCompletePresentationDestination

class PasswordEntryAuthenticationViewModel(
    private val loginWithEmailAndPasswordUseCase: LoginWithEmailAndPasswordUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PasswordEntryViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = PasswordEntryViewState()

    fun signIn(email: String, password: String) {
        // Loading is set before the request starts; the success path navigates away without
        // clearing it.
        updateState { lastState -> lastState.copy(isLoading = true) }
        // Unlike the magic-link view model, the returned handle is not kept, so this request
        // cannot be cancelled from here.
        start(
            loginWithEmailAndPasswordUseCase, LoginWithEmailRequest(email, password), onSuccess = { signInResult ->
                if (signInResult.isSuccessful) {
                    navigate(SignInCompletePresentationDestination)
                } else {
                    // A completed call with an unsuccessful result counts as wrong credentials,
                    // not as an error, so it shows the dialog instead of notifyError.
                    updateState { lastState -> lastState.copy(isLoading = false) }
                    notify(InvalidPasswordDialogCommand.instance)
                }
            }, onError = {
                updateState { lastState -> lastState.copy(isLoading = false) }
                notifyError(it)
            })
    }
}
