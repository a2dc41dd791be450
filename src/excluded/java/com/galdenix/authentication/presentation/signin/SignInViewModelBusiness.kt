/*
 * Loads what the sign-in screen shows each time its fragment starts: the available authentication
 * methods and whether auto sign-in is supported for the default account type. Both results go into
 * SignInViewState through updateState. Each update copies the last state and changes only its own
 * fields, so the two requests do not overwrite each other's data. Nothing here orders the two
 * results. Errors from the methods request are reported through notifyError, and an unauthorized
 * error also starts a sign-out.
 */
package com.galdenix.authentication.presentation.signin

import app.valranor.contract.ErrorState
import auth.domain2.AccountType
import com.galdenix.authentication.domain.model.AuthenticationMethodsResponseDomainModel
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.domain.support.usecase.GetPasswordResetMethodUseCase
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.GetIsAutoSignInSupportedUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCase
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.presentation.internal.exception.model.NoValidLocationPresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import mapper3.AuthenticationExceptionMapper
import mapper3.InvalidCredentialsExceptionMapper
import mapper3.LoginAccountTypeToInternetAccountTypeMapper
import mapper3.LoginRegionCollectionMapper
import mapper3.PasswordResetMethodMapper
import di2.SignInViewState
import app.tracing.Logger2 as Logger

class SignInViewModelBusiness(
    private val getIsAutoSignInSupportedUseCase: GetIsAutoSignInSupportedUseCase,
    signInWithUserPassUseCase: SignInWithUserPassUseCase,
    getEmailStateUseCase: GetCustomerEmailStateUseCase,
    sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    signInDomainToPresentationExceptionMapper: AuthenticationExceptionMapper,
    private val getAuthenticationMethodsUseCase: GetAuthenticationMethodsUseCase,
    private val authenticationMethodDomainToPresentationMapper: LoginRegionCollectionMapper,
    businessLoginAccountTypePresentationToDomainMapper: LoginAccountTypeToInternetAccountTypeMapper,
    private val authenticationDomainToPresentationExceptionMapper: InvalidCredentialsExceptionMapper,
    getPasswordResetMethodUseCase: GetPasswordResetMethodUseCase,
    passwordResetMethodToPresentationDestinationMapper: PasswordResetMethodMapper,
    private val signOutUseCase: SignOutUseCase,
    appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<SignInViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Every field starts from the SignInViewState defaults and changes only through the
     * updateState calls below.
     */
    override fun initialState() = SignInViewState()

    /**
     * Both requests are started again on every fragment start, so returning to the screen
     * refetches the methods and the auto sign-in flag.
     */
    override fun onFragmentStart() {
        retrieveAuthenticationMethods()
        fetchAutoSignInState()
    }

    private fun retrieveAuthenticationMethods() {
        // Any error first sets areAuthenticationMethodsAndAutoSignInAvailable to false, and only
        // then chooses which presentation error to report.
        useCaseExecutor.execute(
            useCase = getAuthenticationMethodsUseCase,
            value = Unit,
            onSuccess = {
                when (it) {
                    // No state update happens here, so authenticationMethodsState keeps its
                    // previous value, either the default or an earlier result.
                    AuthenticationMethodsResponseDomainModel.NoMethods -> {}
                    is AuthenticationMethodsResponseDomainModel.AuthenticationMethods -> {
                        // Only authenticationMethodsState is replaced; the mapper converts the
                        // domain methods collection into its presentation form.
                        updateState { lastState ->
                            lastState.copy(
                                authenticationMethodsState = authenticationMethodDomainToPresentationMapper.toPresentation(
                                    it.methods
                                ),
                            )
                        }
                    }
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(
                        areAuthenticationMethodsAndAutoSignInAvailable = false
                    )
                }
                when (it) {
                    is AuthenticationDomainException.InvalidCredentialsDomainException -> {
                        // Invalid credentials are reported with a fixed presentation exception and
                        // do not pass through authenticationDomainToPresentationExceptionMapper.
                        notifyError(AuthenticationPresentationException.InvalidPasswordPresentationException)
                    }

                    is UnauthorizedAccessDomainException -> {
                        // An unauthorized session is signed out before reporting the error
                        useCaseExecutor.execute(useCase = signOutUseCase)
                        // This is the same exception as for invalid credentials, so the screen
                        // cannot tell an unauthorized session from a wrong password. The call
                        // follows the sign-out's execute without waiting on any callback from it.
                        notifyError(AuthenticationPresentationException.InvalidPasswordPresentationException)
                    }

                    else -> {
                        // NoValidLocationDomainException is checked before the mapper, so a
                        // location failure always becomes NoValidLocationPresentationException.
                        // Every other error is converted by
                        // authenticationDomainToPresentationExceptionMapper.
                        when (it) {
                            is NoValidLocationDomainException -> {
                                notifyError(NoValidLocationPresentationException)
                            }

                            else -> notifyError(
                                exception = authenticationDomainToPresentationExceptionMapper.toPresentation(
                                    it
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Asks whether auto sign-in is supported for AccountType.Default only. A failure sets
     * isAutoSignInAvailable to false instead of reporting an error, so the user sees no error
     * message.
     */
    private fun fetchAutoSignInState() {
        useCaseExecutor.execute(
            useCase = getIsAutoSignInSupportedUseCase,
            value = AccountType.Default,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(
                        isAutoSignInAvailable = it
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(
                        isAutoSignInAvailable = false
                    )
                }
            }
        )
    }
}
