/*
 * Drives the email entry step of sign-in. A submitted email goes to a use case that reports which
 * login kinds the account has, and that answer becomes a navigation target, a command or an error.
 * After the web login succeeds, its result is handed back, mapped to a domain request and used to
 * finish sign-in. Both paths raise the loading flag before starting work and lower it on failure;
 * the flag lives in an EmailEntryViewState that is copied on each change.
 */
package com.galdenix.authentication.presentation.signin.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.GetAuthenticationTypeUseCase
import com.galdenix.authentication.domain.usecase.LoginWithGlobalAuthUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import mapper3.AccountDetailsMapper
import app.auth.model.EmailEntryAuthenticationViewState as EmailEntryViewState
import app.auth.model.LoginWithGlobalAuthRequestPresentationModel as LoginRequestPresentationModel
import legacy.signin.presentation.EmailNotRecognizedCommand
import commands.LaunchAuthenticationCommand
import legacy.signin.presentation.LegacyEmailSignInPresentationDestination
import legacy.signin.presentation.SignInCompletePresentationDestination as LegacyLoginSuccessPresentationDestination
import legacy.signin.presentation.LegacyMagicLinkSignInPresentationDestination
import auth.domain2.LegacyAuthState
import auth.domain2.LoginType

class EmailEntryAuthenticationViewModel(
    private val getAuthenticationTypeUseCase: GetAuthenticationTypeUseCase,
    private val loginWithGlobalAuthUseCase: LoginWithGlobalAuthUseCase,
    private val loginWithGlobalAuthToDomainMapper: AccountDetailsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Raises the loading flag, then lowers it as soon as the lookup answers, whether with a result
     * or a failure, before any navigation or error is shown.
     */
    fun onEmailSubmitted(emailAddress: String) {
        showLoading(true)
        start(
            getAuthenticationTypeUseCase,
            emailAddress,
            { legacyAuthState ->
                showLoading(false)
                when (legacyAuthState) {
                    is LegacyAuthState.Legacy -> {
                        val loginTypes = legacyAuthState.loginTypes
                        val supportsMagicLink = loginTypes.contains(LoginType.MagicLink)
                        val supportsEmailPassword = loginTypes.contains(LoginType.EmailAndPassword)

                        // Picks the target from the login kinds. MagicLink plus EmailAndPassword
                        // gives the magic link screen with the password option, and MagicLink
                        // alone gives it without. Anything else, including EmailAndPassword alone
                        // or an empty list, falls to the email and password screen.
                        val destination = when {
                            supportsMagicLink && supportsEmailPassword -> {
                                // Ambos os tipos - navegar para magic link com flag de alternativa
                                LegacyMagicLinkSignInPresentationDestination(
                                    email = emailAddress,
                                    hasEmailAndPasswordOption = true
                                )
                            }
                            supportsMagicLink -> {
                                // Apenas magic link
                                LegacyMagicLinkSignInPresentationDestination(
                                    email = emailAddress,
                                    hasEmailAndPasswordOption = false
                                )
                            }
                            else -> {
                                // Apenas email/password ou fallback
                                LegacyEmailSignInPresentationDestination(emailAddress)
                            }
                        }
                        navigate(destination)
                    }

                    // No legacy login options: the global (web) login, which the fragment opens.
                    is LegacyAuthState.Initial -> navigate(LaunchAuthenticationCommand)
                    // An Empty answer leads to EmailNotRecognizedCommand being notified instead of
                    // a navigation.
                    LegacyAuthState.Empty -> {
                        notify(EmailNotRecognizedCommand)
                    }
                }
            },
            { domainException ->
                showLoading(false)
                notifyError(domainException)
            }
        )
    }

    /**
     * Maps the web login result to a domain request before the use case starts. On success it
     * navigates straight to the sign-in complete destination; on failure it lowers the loading
     * flag and reports the exception.
     */
    fun onGlobalAuthSuccess(loginWithGlobalAuthRequest: LoginRequestPresentationModel) {
        showLoading(true)
        start(
            loginWithGlobalAuthUseCase,
            loginWithGlobalAuthToDomainMapper.map(loginWithGlobalAuthRequest),
            {
                navigate(LegacyLoginSuccessPresentationDestination)
            },
            { domainException ->
                showLoading(false)
                notifyError(domainException)
            }
        )
    }

    /** The web login failed or was refused: the screen stays, without progress. */
    fun onGlobalAuthFailure(exception: Exception) = showLoading(false)

    /**
     * Copies the last state with the new flag. The cast holds because initialState supplies an
     * EmailEntryViewState and this class only replaces it with copies of that type.
     */
    fun showLoading(state: Boolean) {
        updateState { lastState -> (lastState as EmailEntryViewState).copy(isLoading = state) }
    }

    override fun initialState(): ViewState = EmailEntryViewState()
}
