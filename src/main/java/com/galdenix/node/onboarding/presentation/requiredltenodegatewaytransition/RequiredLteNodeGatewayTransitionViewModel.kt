/*
 * Drives a screen that waits on a required LTE gateway transition by running one use case and
 * turning each GatewayFailure result into a screen-state update, a one-off command or a navigation
 * that carries the onboarding context. The job for that use case is kept in currentJob: each new
 * request cancels the previous one, and destroying the fragment view cancels it too. Exiting
 * onboarding and fetching support information run as separate use cases that are not tracked in
 * currentJob, so they are not cancelled on view destruction.
 */
package com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.support.OnboardingContext
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCase
import support.SupportInformationDomainModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import contactus.presentation.ContactUsOptionMapper
import destinationmapper.OnboardingContextToDestinationMapper
import gateway.GatewayCommand
import gateway.GatewayState
import gateway.RequiredLteNodeGatewayTransitionViewState as RequiredLteNodeGatewayViewState
import kotlinx.coroutines.CoroutineScope
import net.melvodor.state.GatewayFailure
import onboarding.destination2.OnboardingDestination

class RequiredLteNodeGatewayTransitionViewModel(
    private val getRequiredLteNodeGatewayTransitionStateUseCase: GetRequiredLteNodeGatewayTransitionStateUseCase,
    private val exitOnboardingUseCase: ExitOnboardingUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsOptionMapper,
    private val onboardingContextToDestinationMapper: OnboardingContextToDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Holds only the latest transition-state job; it is overwritten on each request, so the old
     * job must be cancelled first to avoid two running side by side.
     */
    private var currentJob: UseCaseExecutor.CancellableJob? = null

    /**
     * The screen starts from a default view state until a result or applyScreenState replaces it.
     */
    override fun initialState(): ViewState = RequiredLteNodeGatewayViewState()

    override fun onFragmentDestroyView() {
        currentJob?.cancel()
    }

    fun getRequiredLteNodeGatewayTransitionState(onboardingContext: OnboardingContext?) {
        currentJob?.cancel()
        currentJob = getUseCaseExecutor().execute(
            useCase = getRequiredLteNodeGatewayTransitionStateUseCase,
            onSuccess = { result ->
                when (result) {
                    // An Unavailable result shows the Cancelled screen state without navigating.
                    GatewayFailure.Unavailable.INSTANCE -> GatewayState.Cancelled.let { state ->
                        updateState(state = state)
                    }
                    // Stop observing, report the payload and show the stopped state.
                    is GatewayFailure.FailedToSwitchToGateway -> {
                        // Cancels the job that delivered this result, then tells the view whether
                        // contact support may be offered and shows the Stopped state.
                        currentJob?.cancel()
                        notify(command = GatewayCommand.FailedToSwitchToGatewayCommand(isContactSupportEnabled = result.contactSupportEnabled))
                        updateState(state = GatewayState.Stopped)
                    }
                    // Timeout sends the user to the splash screen with the given context, which
                    // may be null.
                    GatewayFailure.Timeout.INSTANCE -> OnboardingDestination.SplashSharedScreenDestination(
                        onboardingContext = onboardingContext
                    ).let { splashSharedScreenDestination ->
                        navigate(destination = splashSharedScreenDestination)
                    }
                    // Both the Cancelled and Disabled results show the same Disabled screen state.
                    GatewayFailure.Cancelled.INSTANCE, GatewayFailure.Disabled.INSTANCE -> GatewayState.Disabled.let { state ->
                        updateState(state = state)
                    }
                    is GatewayFailure.FailedToEnableLte -> {
                        // Handled like the gateway-switch failure, but with the LTE-specific
                        // command.
                        currentJob?.cancel()
                        notify(command = GatewayCommand.FailedToEnableLteCommand(isContactSupportEnabled = result.contactSupportEnabled))
                        updateState(state = GatewayState.Stopped)
                    }
                    GatewayFailure.NotSupported.INSTANCE -> OnboardingDestination.UnsupportedGatewayDestination(
                        onboardingContext = onboardingContext
                    ).let { unsupportedGatewayDestination ->
                        navigate(destination = unsupportedGatewayDestination)
                    }
                    // Offline leads to the SIM card screen; any result not matched above is
                    // ignored and leaves the state unchanged.
                    GatewayFailure.Offline.INSTANCE -> OnboardingDestination.PutSimCardDestination(
                        onboardingContext = onboardingContext
                    ).let { putSimCardDestination ->
                        navigate(destination = putSimCardDestination)
                    }

                    else -> Unit
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Behaves exactly like getRequiredLteNodeGatewayTransitionState, including cancelling and
     * replacing any running job.
     */
    fun observeRequiredLteNodeGatewayTransitionState(onboardingContext: OnboardingContext?) =
        getRequiredLteNodeGatewayTransitionState(onboardingContext)

    /**
     * Lets the view set a screen state directly, through the same full-replacement update used for
     * use-case results.
     */
    fun applyScreenState(state: GatewayState) = updateState(state)

    fun exitOnboarding(onboardingContext: OnboardingContext) {
        // Stops the transition job first so its results cannot update the state or navigate while
        // exiting.
        currentJob?.cancel()
        currentJob?.cancel()
        // The destination is worked out before the use case runs and is used in both callbacks, so
        // the user leaves onboarding even when the exit use case fails.
        val destination = onboardingContextToDestinationMapper.map(onboardingContext)
        getUseCaseExecutor().execute(
            useCase = exitOnboardingUseCase,
            onSuccess = {
                navigate(destination = destination)
            },
            onError = {
                navigate(destination = destination)
            }
        )
    }

    /**
     * The result is delivered through notifyContactUsCommand and failures through notifyError;
     * this job is not stored and is not cancelled with the view.
     */
    fun fetchSupportNumber() {
        getUseCaseExecutor().execute(
            useCase = getSupportInformationUseCase,
            onSuccess = ::notifyContactUsCommand,
            onError = ::notifyError
        )
    }

    /**
     * Maps the support information to a contact option and sends it to the view as a one-off
     * ContactUsCommand.
     */
    private fun notifyContactUsCommand(model: SupportInformationDomainModel) {
        val contactUsMethod = supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(model)
        val command = GatewayCommand.ContactUsCommand(
            contactUsMethod = contactUsMethod
        )
        notify(command = command)
    }

    /**
     * Builds a fresh view state from the given state alone; the previous state passed in as
     * lastState is ignored rather than copied.
     */
    fun updateState(state: GatewayState) {
        updateState { lastState ->
            RequiredLteNodeGatewayViewState(
                state = state
            )
        }
    }
}
