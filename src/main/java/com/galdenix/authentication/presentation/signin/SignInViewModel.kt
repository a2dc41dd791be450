/*
 * Drives the sign-in screen. It turns user actions into use-case runs and folds their results into
 * one SignInViewState through updateState. When the fragment starts, it loads the authentication
 * methods and whether auto sign-in is supported, and that state later decides which sign-in path
 * onSignInAction takes. Choosing an account type rebuilds the region list and fetches auto sign-in
 * support again for the derived domain AccountType. Failures are mapped to presentation errors and
 * passed to notifyError, while success leads to navigate or notify commands.
 */
package com.galdenix.authentication.presentation.signin

import auth.domain2.AccountType
import auth.domain2.AuthMethodsState as AuthenticationMethodsResponseDomainModel
import auth.domain2.SignInResult
import auth.domain2.Credentials2 as Credentials
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.domain.support.usecase.GetPasswordResetMethodUseCase
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.GetIsAutoSignInSupportedUseCase
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCase
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.presentation.internal.exception.model.NoValidLocationPresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import email.validation.EmailValidationState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as AuthAppLogger
import app.analytics.events.SignInApiSuccessEvent
import mapper3.AccountTypeRegionMapper
import mapper3.InvalidCredentialsExceptionMapper as AuthenticationDomainToPresentationExceptionMapper
import mapper3.LoginRegionCollectionMapper as AuthenticationMethodDomainToPresentationMapper
import mapper3.LoginRegionsProvider
import mapper3.PasswordResetMethodMapper
import mapper3.AuthenticationExceptionMapper as SignInDomainToPresentationExceptionMapper
import app.auth.model.AuthState
import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType
import di2.SignInViewState
import app.valranor.contract.ErrorState
import di2.SignInWithIncorrectProfileDialogCommand
import legacy.signin.presentation.EmailNotRecognizedCommand

/**
 * The mappers, the region provider and the use cases are held privately, while the executor
 * provider, logger and general exception mapper are passed straight to BaseViewModel.
 */
class SignInViewModel(
    private val getIsAutoSignInSupportedUseCase: GetIsAutoSignInSupportedUseCase,
    private val signInWithUserPassUseCase: SignInWithUserPassUseCase,
    private val getEmailStateUseCase: GetCustomerEmailStateUseCase,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    private val signInDomainToPresentationExceptionMapper: SignInDomainToPresentationExceptionMapper,
    private val getAuthenticationMethodsUseCase: GetAuthenticationMethodsUseCase,
    private val authenticationMethodDomainToPresentationMapper: AuthenticationMethodDomainToPresentationMapper,
    private val loginAccountTypePresentationToDomainMapper: AccountTypeRegionMapper,
    private val loginAccountRegionPresentationResolver: LoginRegionsProvider,
    private val authenticationDomainToPresentationExceptionMapper: AuthenticationDomainToPresentationExceptionMapper,
    private val getPasswordResetMethodUseCase: GetPasswordResetMethodUseCase,
    private val passwordResetMethodPresentationDestinationMapper: PasswordResetMethodMapper,
    private val signOutUseCase: SignOutUseCase,
    private val appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: AuthAppLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SignInViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    // Default region list, written into state once authentication methods arrive;
    // selectLoginAccountType later replaces it with the regions of the chosen account type.
    val loginRegionTypes: List<LoginRegionType> =
        listOf(LoginRegionType.Default, LoginRegionType.Residential, LoginRegionType.Fibe)

    override fun initialState() = SignInViewState()

    // Two requests are started, one after the other, and neither waits for the other's result, so
    // the two state updates can land in either order.
    override fun onFragmentStart() {
        start(
            useCase = getAuthenticationMethodsUseCase,
            value = Unit,
            onSuccess = ::processAuthenticationTypes,
            onError = ::handleUseCaseError
        )
        // Starts with AccountType.Other, so the auto sign-in flag reflects that type until the
        // user picks an account type.
        fetchAutoSignInState(AccountType.Other)
    }

    // The stored authenticationMethod is what onSignInAction later checks to pick between
    // account-type credentials and the email flow.
    private fun processAuthenticationTypes(authenticationMethodsResponse: AuthenticationMethodsResponseDomainModel) {
        when (authenticationMethodsResponse) {
            is AuthenticationMethodsResponseDomainModel.AuthenticationMethods -> updateState { lastState ->
                lastState.copy(
                    authenticationMethod = authenticationMethodDomainToPresentationMapper.toPresentation(
                        authenticationMethodsResponse.methods
                    ),
                    loginRegionType = loginRegionTypes
                )
            }
            // With NoMethods the state is left as it was: no method is set and the default
            // loginRegionTypes are not copied in.
            AuthenticationMethodsResponseDomainModel.NoMethods -> Unit
        }
    }

    // Any failure is treated as "not supported", so an error turns auto sign-in off instead of
    // surfacing a message.
    private fun fetchAutoSignInState(accountType: AccountType) {
        start(
            useCase = getIsAutoSignInSupportedUseCase,
            value = accountType,
            onSuccess = ::updateAutoSignInState,
            onError = {
                updateAutoSignInState(false)
            }
        )
    }

    private fun updateAutoSignInState(isAutoSignIn: Boolean) {
        updateState { lastState -> lastState.copy(isAutoSignInMethodEnabled = isAutoSignIn) }
    }

    private fun showOverlay() {
        updateState { lastState -> lastState.copy(showOverlay = true) }
    }

    // Used only for failures of the authentication-methods request; it shows the overlay first and
    // then reports one mapped error.
    private fun handleUseCaseError(e: DomainException) {
        showOverlay()
        notifyError(
            when (e) {
                is AuthenticationDomainException.InvalidCredentialsDomainException ->
                    AuthenticationPresentationException.InvalidPasswordPresentationException
                is UnauthorizedAccessDomainException -> {
                    // An unauthorized response also starts a sign-out, yet the user still sees the
                    // same invalid-password error as for bad credentials.
                    start(useCase = signOutUseCase)
                    AuthenticationPresentationException.InvalidPasswordPresentationException
                }
                is NoValidLocationDomainException -> NoValidLocationPresentationException.instance
                else -> authenticationDomainToPresentationExceptionMapper.toPresentation(e)
            }
        )
    }

    // Shared error path for email checks, magic links and both password sign-ins; unlike
    // handleUseCaseError, it neither shows the overlay nor signs out.
    private fun handleError(domainException: DomainException) {
        notifyError(signInDomainToPresentationExceptionMapper.toPresentation(domainException))
    }

    // emailExistsAction runs only for the states matched below; it is the continuation that
    // onSignInAction passes in to go on with sign-in.
    fun onEmailStateChanged(
        email: String,
        emailExistsAction: () -> Unit = {}
    ) {
        start(
            useCase = getEmailStateUseCase,
            value = email,
            onSuccess = { state ->
                when (state) {
                    // Only PendingState and EmptyState continue into the callback.
                    EmailValidationState.PendingState, EmailValidationState.EmptyState -> emailExistsAction()
                    // ValidState does not continue: it reports an unrecognized email and also
                    // sends EmailNotRecognizedCommand.
                    EmailValidationState.ValidState -> {
                        notifyError(AuthenticationPresentationException.UnrecognizedEmailPresentationException)
                        notify(EmailNotRecognizedCommand)
                    }
                    is EmailValidationState.NotValid -> {
                        // A NotValid state only reports the error; the callback is not run.
                        notifyError(AuthenticationPresentationException.InvalidEmailPresentationException)
                    }
                }
            },
            onError = ::handleError
        )
    }

    fun setupLoginViewsWithAutoSignIn(
        isLoading: Boolean,
        isAutoSignIn: Boolean
    ) {
        // Loading shows only when both flags are true. For example, isLoading = true with
        // isAutoSignIn = false stores isLoading = false, and isStorageAutoSignin is always stored
        // as true on this path.
        setupLoginViews(isLoading && isAutoSignIn, true)
    }

    fun setupLoginViews(isLoading: Boolean) {
        setupLoginViews(isLoading, false)
    }

    // Both public overloads end here; only the auto sign-in overload sets isStorageAutoSignin to
    // true.
    private fun setupLoginViews(isLoading: Boolean, isStorageAutoSignin: Boolean) {
        updateState { lastState ->
            lastState.copy(
                isLoading = isLoading,
                isStorageAutoSignin = isStorageAutoSignin
            )
        }
    }

    // The first region returned for the account type becomes the selected region, and the account
    // type and region together produce the domain AccountType.
    fun selectLoginAccountType(selectedLoginAccountType: LoginAccountType) {
        val regionsInAccountType = loginAccountRegionPresentationResolver.getRegionsForAccountType(
            selectedLoginAccountType
        )
        // first() throws NoSuchElementException if the provider returns no regions for this
        // account type.
        val defaultSelectedRegionAccountType = regionsInAccountType.first()
        val accountType = loginAccountTypePresentationToDomainMapper.toDomain(
            AccountTypeRegionMapper.Input(
                selectedLoginAccountType, defaultSelectedRegionAccountType
            )
        )
        // Auto sign-in support is fetched again for the new type, and its result reaches state
        // later through updateAutoSignInState, after the update below.
        fetchAutoSignInState(accountType)
        updateState { lastState ->
            lastState.copy(
                selectedLoginAccountType = selectedLoginAccountType,
                selectedLoginRegionType = defaultSelectedRegionAccountType,
                loginRegionType = regionsInAccountType,
            )
        }
    }

    // The reset method is looked up from the account type and region currently in state, not from
    // arguments; email is used only to build the destination. No onError is given, so failures
    // take the executor's default handling.
    fun onForgotPasswordAction(email: String) {
        start(
            useCase = getPasswordResetMethodUseCase,
            value = with(currentViewState()) {
                // Reads the stored selection, so the region chosen through
                // onLoginRegionTypeChanged is used here.
                loginAccountTypePresentationToDomainMapper.toDomain(
                    AccountTypeRegionMapper.Input(
                        selectedLoginAccountType,
                        selectedLoginRegionType
                    )
                )
            },
            onSuccess = { resetMethod ->
                val destination = passwordResetMethodPresentationDestinationMapper.toPresentation(
                    PasswordResetMethodMapper.MapperInput(
                        resetMethod, email
                    )
                )
                navigate(destination)
            }
        )
    }

    // The account type and region come from the caller rather than from state, and emailValid is
    // forwarded as the isAutoSignIn flag of the credentials.
    fun onSignInAction(
        email: String,
        password: String,
        isCheckboxChecked: Boolean,
        emailValid: Boolean,
        selectedLoginAccountType: LoginAccountType,
        selectedRegionAccountType: LoginRegionType
    ) {
        // The debug flow is marked as started before either branch runs, whether the sign-in later
        // succeeds or fails.
        with(appLaunchDebugLogRecorder) { signInFlowState.startFlow() }
        // The branch depends on the method stored by processAuthenticationTypes; any other value
        // goes through the email check first.
        if (currentViewState().authenticationMethod is AuthState.UsernameAndPasswordWithAccountType) {
            start(
                useCase = signInWithUserPassUseCase,
                value = Credentials.UsernameAndPasswordWithAccountType(
                    userName = email,
                    password = password,
                    accountType = loginAccountTypePresentationToDomainMapper.toDomain(
                        AccountTypeRegionMapper.Input(
                            selectedLoginAccountType,
                            selectedRegionAccountType
                        )
                    ),
                    isAutoSignIn = emailValid
                ),
                onSuccess = {
                    navigate(SignInDestination.SuccessDestination)
                },
                onError = ::handleError
            )
        } else {
            // The email check runs first, and everything inside this block runs only if that check
            // calls its continuation.
            onEmailStateChanged(email) {
                // When the checkbox is checked, a magic link is sent and no password sign-in is
                // tried; the password is ignored on that path.
                if (isCheckboxChecked) {
                    start(
                        useCase = sendMagicLinkForSignInUseCase,
                        value = email,
                        onSuccess = {
                            navigate(SignInDestination.PasswordlessLogin(
                                email
                            ))
                        },
                        onError = ::handleError
                    )
                } else {
                    // This path uses plain email/password credentials with no account type or
                    // region.
                    start(
                        useCase = signInWithUserPassUseCase,
                        value = Credentials.EmailPassword(
                            email = email,
                            password = password
                        ),
                        onSuccess = { authenticationResult ->
                            globalAnalyticsReporter().report(SignInApiSuccessEvent.instance)
                            if (authenticationResult is SignInResult.SignedIn) {
                                // The sign-in analytics event is reported for every successful
                                // result before this check, including results that lead to no
                                // navigation.
                                navigate(SignInDestination.SuccessDestination)
                            } else if (authenticationResult is SignInResult.SignedInWithIncorrectApp) {
                                // An account signed in through the wrong app gets a dialog that
                                // carries the universal link; any other SignInResult leads to no
                                // navigation or command.
                                notify(SignInWithIncorrectProfileDialogCommand(authenticationResult.universalLink))
                            }
                        },
                        onError = ::handleError
                    )
                }
            }
        }
    }

    // Only the selected region changes. Unlike selectLoginAccountType, auto sign-in support is not
    // fetched again.
    fun onLoginRegionTypeChanged(selectedLoginRegionType: LoginRegionType) {
        updateState { lastState ->
            lastState.copy(
                selectedLoginRegionType = selectedLoginRegionType
            )
        }
    }
}
