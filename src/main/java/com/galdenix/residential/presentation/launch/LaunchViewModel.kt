/*
 * Runs the launch screen. When the view is created it subscribes to partner branding and runs a
 * one-shot startup initialization, then routes on the resulting user session state. A signed-out
 * session stays on screen with buttons shown, and loads the account registration method and a
 * BrateLor capability stream into LaunchViewState. The button handlers (setup, onSignInAction)
 * later read that state or act on it. Two Cancellable fields hold the long-lived subscriptions.
 * The trace spans "LAUNCH_TRACE_NAME" and "ColdStart" are ended or cancelled along the routing and
 * error paths.
 */
package com.galdenix.residential.presentation.launch

import app.branding.BrandingState
import app.domain.repository.Cancellable
import auth.domain2.SignInState
import auth.domain2.AuthMethodsState as AuthenticationMethodsResponseDomainModel
import com.galdenix.authentication.domain.registration.usecase.GetAccountRegistrationMethodUseCase
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination
import com.galdenix.residential.domain.launch.GetIsBrateLorSetupEnabledUseCase
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCase
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCase
import app.startup.state.ApplicationStartupStateDomainModel
import app.startup.state.UserSessionState.GatewayState
import app.startup.state.UserSessionState.OnboardingState
import app.startup.state.UserSessionState.SignedOut
import com.galdenix.residential.presentation.launch.model.exception.SsoPartnerAuthenticationPlumeApiErrorPresentationException
import support.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import gatewaymapper.GatewayUnclaimedToPresentationDestinationMapper
import kotlinx.coroutines.CoroutineScope
import belsavel.RegistrationResultMapper as AccountRegistrationMethodToDestinationMapper
import belsavel.FennoRexMapper as BrateLorCapabilityDomainToPresentationMapper
import launchdomain.BrateLorCapability.Unguided as SmartThingsCapabilityUnavailable
import launchmodel.SsoSignInResult
import app.launch.LaunchViewState
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import app.common.navigation.NavigationDestination as CommonDestination
import com.galdenix.residential.presentation.launch.LaunchDestination.Permissions as OnboardingCompleteDestination
import app.mapper.flag.BooleanFlagMapper as AccountRegistrationMethodToPresentationMapper
import app.mapper.flag.DurationStateMapper as PartnerBrandingStateToPresentationMapper
import scheduling.launchDelayed

class LaunchViewModel(
    private val getStartupPartnerBrandingUseCase: GetStartupPartnerBrandingUseCase,
    private val initializeResidentialApplicationUseCase: InitializeResidentialApplicationUseCase,
    private val getAuthenticationMethodsUseCase: GetAuthenticationMethodsUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val getIsBrateLorSetupEnabledUseCase: GetIsBrateLorSetupEnabledUseCase,
    private val getAccountRegistrationMethodUseCase: GetAccountRegistrationMethodUseCase,
    private val accountRegistrationMethodToDestinationMapper: AccountRegistrationMethodToDestinationMapper,
    private val gatewayUnclaimedToPresentationDestinationMapper: GatewayUnclaimedToPresentationDestinationMapper,
    private val accountRegistrationMethodToPresentationMapper: AccountRegistrationMethodToPresentationMapper,
    private val partnerBrandingStateDomainToPresentationMapper: PartnerBrandingStateToPresentationMapper,
    private val brateLorCapabilityDomainToPresentationMapper: BrateLorCapabilityDomainToPresentationMapper,
    private val traceLogger: TraceLogger,
    logger: Logger,
    useCaseExecutorProvider: (CoroutineScope?) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<LaunchViewState, LaunchPresentationEvent>(
    useCaseExecutorProvider,
    logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the BrateLor capability subscription. Each checkLoginOptions call overwrites it with
     * the newest one, and starting as NoOpCancellable lets onFragmentDestroyView cancel it even if
     * checkLoginOptions never ran.
     */
    private var cancellable: Cancellable = NoOpCancellable

    /**
     * Holds the branding subscription from onFragmentViewCreated, with the same NoOpCancellable
     * default so cancel is always callable.
     */
    private var brandingCancellable: Cancellable = NoOpCancellable

    override fun initialState() = LaunchViewState()

    /**
     * Only the two stored subscriptions are cancelled here; the one-shot executions started
     * through getUseCaseExecutor are not tracked by these fields.
     */
    override fun onFragmentDestroyView() {
        cancellable.cancel()
        brandingCancellable.cancel()
    }

    override fun onFragmentViewCreated() {
        traceLogger.start("LAUNCH_TRACE_NAME")
        // Branding updates keep flowing into brandingState while initialization runs, and the
        // empty error handler means branding failures leave the state unchanged.
        brandingCancellable = start(
            getStartupPartnerBrandingUseCase,
            { state ->
                val brandingState = partnerBrandingStateDomainToPresentationMapper.toPresentation(state)
                updateState { it.copy(brandingState = brandingState) }
            }, {}
        )
        getUseCaseExecutor().execute(
            initializeResidentialApplicationUseCase,
            { state ->
                val brandingState =
                    partnerBrandingStateDomainToPresentationMapper.toPresentation(state.startupBrandingState)
                // The initialization result carries its own branding snapshot. Loading defers
                // routing by 1000 ms, while Default or Branded routes at once.
                if (brandingState is BrandingState.Loading) {
                    // Give the branding a moment to load before moving on
                    launchDelayed(1000L) { handleResidentialApplicationState(state) }
                } else if (brandingState == BrandingState.Default || brandingState is BrandingState.Branded) {
                    handleResidentialApplicationState(state)
                }
            },
            {
                // An initialization failure closes both spans before handleError resets BrateLor
                // and sign-in state and reports the error.
                traceLogger.end("LAUNCH_TRACE_NAME")
                traceLogger.end("ColdStart")
                handleError(it)
            }
        )
    }

    /**
     * Chooses what the launch screen does next from the session state produced by initialization:
     * stay and show login options, or navigate to pairing, report, splash, permissions or an
     * onboarding step.
     */
    private fun handleResidentialApplicationState(state: ApplicationStartupStateDomainModel) {
        with(state.userSessionState) {
            // ColdStart ends here for non-onboarding sessions, enabled onboarding and
            // blocked-pending-migration accounts. Onboarding states that are not enabled and not
            // blocked skip this.
            if (this !is OnboardingState || isEnabled() || this is OnboardingState.AccountBlockedPendingMigration) {
                traceLogger.end("ColdStart")
            }
            when {
                // A signed-out user stays on the launch screen. Buttons become visible at once,
                // and the login options load asynchronously.
                this is SignedOut -> {
                    checkLoginOptions()
                    updateState { it.copy(areButtonsVisible = true) }
                }
                this is OnboardingState -> {
                    if (isEnabled()) {
                        navigate(CommonDestination.PairingDestination)
                        traceLogger.end("LAUNCH_TRACE_NAME")
                        traceLogger.end("ColdStart")
                    } else {
                        // The destination comes from an if-expression.
                        // AccountBlockedPendingMigration ends both spans and yields
                        // ReportDestination. OnboardingNotStarted yields Splash. Any other state
                        // navigates to Permissions inside the branch, cancels rather than ends the
                        // launch trace, and returns, so the outer navigate is never called.
                        navigate(
                            if (state.userSessionState is OnboardingState.AccountBlockedPendingMigration) {
                                traceLogger.end("LAUNCH_TRACE_NAME")
                                traceLogger.end("ColdStart")
                                CommonDestination.ReportDestination
                            } else if (state.userSessionState is OnboardingState.OnboardingNotStarted) {
                                LaunchDestination.Splash
                            } else {
                                navigate(LaunchDestination.Permissions)
                                traceLogger.cancel("LAUNCH_TRACE_NAME")
                                return
                            }
                        )
                    }
                }
                this is GatewayState -> {
                    // Every gateway state ends both spans before its destination is picked,
                    // including the states that match no branch.
                    traceLogger.end("LAUNCH_TRACE_NAME")
                    traceLogger.end("ColdStart")
                    // Each gateway setup step maps to its onboarding subdestination.
                    // OnboardingComplete goes to the Permissions destination through its alias,
                    // and the else branch performs no navigation.
                    when (this) {
                        is GatewayState.GatewayUnclaimed -> {
                            // For an unclaimed gateway, the mapper picks the subdestination from
                            // the modem-onboarding and node-type-selection flags carried on the
                            // state.
                            navigate(
                                LaunchDestination.Onboarding(
                                    gatewayUnclaimedToPresentationDestinationMapper.toPresentation(
                                        GatewayUnclaimedToPresentationDestinationMapper.Input(
                                            isModemOnboardingEnabled = isModemOnBoardingEnabled,
                                            isNodeTypeSelectionEnabled = isNodeTypeSelectionEnabled,
                                        )
                                    )
                                )
                            )
                        }
                        GatewayState.PrimaryNetworkIncomplete, GatewayState.PrimaryNetworkRequired -> {
                            navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.PRIMARY_NETWORK))
                        }
                        GatewayState.WaitingForGatewayOnline -> {
                            navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.GATEWAY_ONLINE))
                        }
                        GatewayState.OnboardingComplete -> navigate(OnboardingCompleteDestination)
                        GatewayState.AddNodesRequired -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.ADD_NODES))
                        GatewayState.GatewayBeldaVexRequired -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.GATEWAY_CONNECT_PIECES))
                        GatewayState.BeldaVexRequired -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.CONNECT_PIECES))
                        GatewayState.SetupPersonRequired -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.SETUP_PERSON))
                        GatewayState.WaitingForTelretia -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.WAITING_FOR_TELRETIA))
                        GatewayState.FirmwareUpdateRequired -> navigate(LaunchDestination.Onboarding(OnboardingPresentationSubdestination.UPDATE_FIRMWARE))
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Starts two independent loads for the signed-out screen: a one-shot registration-method fetch
     * and a BrateLor capability subscription whose updates keep arriving until cancelled.
     */
    fun checkLoginOptions() {
        getUseCaseExecutor().execute(
            getAccountRegistrationMethodUseCase,
            { registrationMethod ->
                traceLogger.end("LAUNCH_TRACE_NAME")
                traceLogger.end("ColdStart")
                // The raw registration method is kept alongside the mapped availability flag
                // because setup() later maps the same stored value to a destination.
                updateState {
                    it.copy(
                        isAccountRegistrationAvailable = accountRegistrationMethodToPresentationMapper
                            .toPresentation(registrationMethod),
                        accountRegistrationMethod = registrationMethod
                    )
                }
                // isSigningIn is cleared only after the registration method has arrived, or by
                // handleError on failure.
                updateState {
                    it.copy(
                        isSigningIn = false
                    )
                }
            }, {
                traceLogger.end("LAUNCH_TRACE_NAME")
                traceLogger.end("ColdStart")
                handleError(it)
            })

        // This subscription is stored, so onFragmentDestroyView cancels the BrateLor
        // capability stream along with the branding subscription.
        cancellable = start(
            getIsBrateLorSetupEnabledUseCase,
            { capability ->
                updateState {
                    // Each capability emission replaces the previous one. A stream error goes
                    // through handleError, which overwrites it with the Unguided value.
                    it.copy(brateLorCapability = brateLorCapabilityDomainToPresentationMapper
                        .toPresentation(capability))
                }
            }, { handleError(it) })
    }

    /**
     * Picks the sign-in route from the available authentication methods. If any method is Sso the
     * destination is Complete. A method list without Sso, even an empty one, leads to Finished.
     * NoMethods leads to Intro. Failures go straight to notifyError without handleError's state
     * reset.
     */
    fun onSignInAction() {
        getUseCaseExecutor().execute(getAuthenticationMethodsUseCase, {
            when (it) {
                is AuthenticationMethodsResponseDomainModel.AuthenticationMethods -> {
                    val ssoProvider = it.methods.any { method -> method is SignInState.Sso }
                    if (ssoProvider) {
                        navigate(LaunchDestination.Complete)
                    } else {
                        navigate(LaunchDestination.Finished)
                    }
                }
                AuthenticationMethodsResponseDomainModel.NoMethods -> navigate(LaunchDestination.Intro)
            }
        }, { notifyError(it) })
    }

    /** Create account: where to depends on how this partner registers accounts. */
    fun setup() {
        // Uses whatever accountRegistrationMethod is in the current state. Before
        // checkLoginOptions succeeds, that is the value from the initial LaunchViewState.
        navigate(accountRegistrationMethodToDestinationMapper.toPresentation(currentViewState().accountRegistrationMethod))
    }

    /** The SmartThings buttons (set up, or sign in to the account it links): sign in with the Samsung account. */
    fun setupWithBrateLor() {
        navigate(com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationPresentationDestination)
    }

    /**
     * Linking an account and setting up use the same authentication destination.
     */
    fun linkBrateLorAccount() = setupWithBrateLor()

    fun guideBrateLor() {
        navigate(LaunchDestination.Error)
    }

    /**
     * AccountNotFound reports its error immediately. Success with isEnabled fetches support
     * information and reports it as an error carrying a contact. Success with isEnabled false does
     * nothing.
     */
    fun handleSsoSignInResult(result: SsoSignInResult) {
        when (result) {
            SsoSignInResult.AccountNotFound -> {
                notifyError(SsoPartnerAuthenticationPlumeApiErrorPresentationException.SsoAccountNotFoundPresentationException())
            }
            is SsoSignInResult.Success -> {
                if (result.isEnabled) {
                    getUseCaseExecutor().execute(getSupportInformationUseCase, {
                        notifyPlumeCloudError(it)
                    }, { notifyError(it) })
                }
            }
        }
    }

    // Reports the first non-blank enabled support contact, or an account-not-found error when there is none
    private fun notifyPlumeCloudError(supportInformation: SupportInformationDomainModel) {
        // The add order of email, then phone, then questions URL sets the priority. For example,
        // an enabled but blank email and an enabled phone "555" skip the email and report "555".
        val supportContacts = ArrayList<String>()
        if (supportInformation.isSupportEmailEnabled) {
            supportContacts.add(supportInformation.supportEmail)
        }
        if (supportInformation.isCallSupportEnabled) {
            supportContacts.add(supportInformation.supportPhoneNumber)
        }
        if (supportInformation.isSupportQuestionsEnabled) {
            supportContacts.add(supportInformation.supportQuestionsUrl)
        }
        val supportContact = supportContacts.firstOrNull { it.isNotBlank() }
        notifyError(
            if (supportContact.isNullOrEmpty()) {
                SsoPartnerAuthenticationPlumeApiErrorPresentationException.SsoAccountNotFoundPresentationException()
            } else {
                SsoPartnerAuthenticationPlumeApiErrorPresentationException.SsoPartnerAuthenticatedPlumeApiErrorPresentationException(
                    supportContact
                )
            }
        )
    }

    private fun handleError(domainException: DomainException) {
        // Any error marks BrateLor as unavailable and clears isSigningIn before notifying, so
        // the screen does not keep a pending sign-in or a stale capability.
        updateState { it.copy(brateLorCapability = SmartThingsCapabilityUnavailable) }
        // The reset is split into two updateState calls, and both complete before notifyError
        // runs.
        updateState { it.copy(isSigningIn = false) }
        notifyError(domainException)
    }

    /**
     * Placeholder held by both Cancellable fields until a real subscription replaces it;
     * cancelling it has no effect.
     */
    object NoOpCancellable : Cancellable {
        override fun cancel() {}
    }
}
