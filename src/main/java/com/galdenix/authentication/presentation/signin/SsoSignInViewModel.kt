/*
 * Runs single sign-on for the SSO sign-in screen. When the fragment's view is created, it loads
 * the SSO sign-in configuration into SsoSignInViewState. Later, onSignInWithSsoLoginCredentials
 * receives a credential string and runs the sign-in use case with it. Success navigates to
 * SuccessDestination, the two known SSO error kinds become dialog commands, and any other error
 * goes to notifyError. The isVisible flag may be cleared during sign-in and is set back to true
 * only when the fragment's view is destroyed.
 */
package com.galdenix.authentication.presentation.signin

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.model.exception.SsoPartnerAuthenticatedPlumeCloudErrorDomainException
import com.galdenix.authentication.domain.usecase.SsoSignInConfigurationUseCase
import com.galdenix.authentication.domain.usecase.SsoSignInUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import mapper3.LoginCredentialsMapper
import di2.SsoSignInViewState

class SsoSignInViewModel(
    private val ssoSignInConfigurationUseCase: SsoSignInConfigurationUseCase,
    private val ssoSignInUseCase: SsoSignInUseCase,
    private val ssoSignInConfigurationDomainToPresentationMapper: LoginCredentialsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<SsoSignInViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = SsoSignInViewState()

    /**
     * The configuration is fetched again each time the view is created. A failure is passed to
     * notifyError unchanged, and the configuration in the state is then left as it was.
     */
    override fun onFragmentViewCreated() {
        useCaseExecutor.execute(
            useCase = ssoSignInConfigurationUseCase,
            onError = {
                notifyError(it)
            },
            onSuccess = { ssoSignInConfigurationDomain ->
                updateState { lastState ->
                    lastState.copy(
                        ssoSignInConfiguration =
                            ssoSignInConfigurationDomainToPresentationMapper.toPresentation(ssoSignInConfigurationDomain)
                    )
                }
            }
        )
    }

    /**
     * This is the only place that sets isVisible back to true, so a view hidden by a sign-in
     * attempt is visible again when it is next created.
     */
    override fun onFragmentDestroyView() {
        updateState { lastState ->
            lastState.copy(isVisible = true)
        }
    }

    fun onSignInWithSsoLoginCredentials(loginCredential: String) {
        // A credential containing '{' hides the sign-in view
        if (loginCredential.contains("{")) {
            // The view is hidden before the sign-in use case starts, and the error branches below
            // do not restore it. For example, a credential of "{...}" hides the view, while "abc"
            // leaves isVisible unchanged.
            updateState { lastState ->
                lastState.copy(isVisible = false)
            }
        }
        // The credential string is passed to ssoSignInUseCase exactly as received.
        useCaseExecutor.execute(
            useCase = ssoSignInUseCase,
            value = loginCredential,
            onError = {
                when (it) {
                    is SsoPartnerAuthenticatedPlumeCloudErrorDomainException.SsoSignInError -> {
                        // An SSO sign-in error sends a back-navigation command to the dialog, not
                        // an error state.
                        notify(SignInDialogCommand.NavigateBack())
                    }

                    is SsoPartnerAuthenticatedPlumeCloudErrorDomainException.SsoAccountNotFound -> {
                        // An unknown SSO account dismisses the dialog instead.
                        notify(SignInDialogCommand.Dismiss())
                    }

                    else -> {
                        // Only errors outside these two SSO cases reach notifyError.
                        notifyError(it)
                    }
                }
            },
            onSuccess = {
                navigate(SignInDestination.SuccessDestination)
            }
        )
    }
}
