/*
 * Drives switching a node into a gateway role. switchToBradeVia maps the context to a domain
 * request, runs the switch use case and turns each RouterFailure outcome into a view state, a
 * one-off event, or navigation that carries the same context onward. activeExecution holds the
 * running switch job so that a new attempt, an exit or view destruction can cancel it.
 * Confirmations are requested through events. exitOnboarding navigates to a context-chosen
 * destination whether its use case succeeds or fails.
 */
package com.galdenix.node.onboarding.presentation.switchtoroutermode

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import contactus.presentation.ContactUsOptionMapper
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.common.navigation.NavigationDestination
import app.bradevia.BradeViaStateMapper
import app.bradevia.SwitchToBradeViaViewState
import onboarding.bradevia.SwitchToBradeViaDestinationMapper
import net.melvodor.state.RouterFailure
import app.marker2.OnboardingContextState as SwitchToBradeViaContextState
import app.marker2.SwitchToBradeViaEvent
import app.marker2.SwitchToBradeViaNavigation
import app.onboarding.state.SwitchToBradeViaState

class SwitchToBradeViaViewModel(
    private val switchToBradeViaUseCase: SwitchToBradeViaUseCase,
    private val exitOnboardingUseCase: ExitOnboardingUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsOptionMapper,
    private val switchToBradeViaRequestPresentationToDomainMapper: BradeViaStateMapper,
    private val switchToBradeViaToDestinationMapper: SwitchToBradeViaDestinationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SwitchToBradeViaViewState, SwitchToBradeViaEvent>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    // Running switch-to-router-mode execution, cancelled on restart, exit or view destruction
    private var activeExecution: UseCaseExecutor.CancellableJob? = null

    override fun initialState() = SwitchToBradeViaViewState()

    /**
     * Cancelling here stops a pending switch callback from updating state or navigating once the
     * view is gone; the field keeps its old job reference.
     */
    override fun onFragmentDestroyView() {
        activeExecution?.cancel()
    }

    fun switchToBradeVia(context: SwitchToBradeViaContextState) {
        // Cancelling the previous attempt first means a repeated call does not leave two switch
        // executions delivering results.
        activeExecution?.cancel()
        activeExecution = getUseCaseExecutor().execute(
            useCase = switchToBradeViaUseCase,
            value = switchToBradeViaRequestPresentationToDomainMapper.toDomain(context),
            onSuccess = { state ->
                when (state) {
                    // Singleton outcomes are matched by equality against their INSTANCE objects;
                    // the two failures that carry contactSupportEnabled are matched by type.
                    RouterFailure.NotSupported.INSTANCE -> {
                        updateSwitchToBradeViaState(SwitchToBradeViaState.NotAvailable)
                    }

                    // Unavailable ends in the same Disabled view state as Disabled below, so the
                    // screen shows them identically.
                    RouterFailure.Unavailable.INSTANCE -> {
                        updateSwitchToBradeViaState(SwitchToBradeViaState.Disabled)
                    }

                    RouterFailure.Timeout.INSTANCE -> {
                        navigate(SwitchToBradeViaNavigation.WaitingForTelreTiaDestination(context))
                    }

                    is RouterFailure.FailedToEnableLte -> {
                        // The job is cancelled from inside its own success callback; the event
                        // carrying whether support contact is offered is emitted before the state
                        // turns Failed.
                        activeExecution?.cancel()
                        notify(
                            SwitchToBradeViaEvent.FailedToEnableLteCommand(
                                isContactSupportEnabled = state.contactSupportEnabled
                            )
                        )
                        updateSwitchToBradeViaState(SwitchToBradeViaState.Failed)
                    }

                    is RouterFailure.FailedToSwitchToBradeVia -> {
                        activeExecution?.cancel()
                        notify(
                            SwitchToBradeViaEvent.FailedToSwitchToGatewayCommand(
                                isContactSupportEnabled = state.contactSupportEnabled
                            )
                        )
                        updateSwitchToBradeViaState(SwitchToBradeViaState.Failed)
                    }

                    RouterFailure.Disabled.INSTANCE -> {
                        updateSwitchToBradeViaState(SwitchToBradeViaState.Disabled)
                    }

                    // Cancelled and Offline lead to other screens instead of a view state, each
                    // receiving the original context.
                    RouterFailure.Cancelled.INSTANCE -> {
                        navigate(SwitchToBradeViaNavigation.CellularActivationPresentationDestination(context))
                    }

                    RouterFailure.Offline.INSTANCE -> {
                        navigate(SwitchToBradeViaNavigation.NortaTorCardPresentationDestination(context))
                    }
                }
            },
            onError = { notifyError(it) }
        )
    }

    /** Ready asks first: the screen confirms that the local IP addresses will change. */
    fun proceedToSwitchToBradeVia() {
        notify(SwitchToBradeViaEvent.InitialCommand)
    }

    /** Cancel asks first: the screen confirms leaving. */
    fun cancel() {
        notify(SwitchToBradeViaEvent.FinalCommand)
    }

    fun exitOnboarding(switchToBradeViaContext: SwitchToBradeViaContextState) {
        activeExecution?.cancel()
        activeExecution?.cancel()
        // An onboarding context leads to the account destination, and every other context leads
        // home. The destination is fixed before the use case runs, so both callbacks go to the
        // same place.
        val destination = when (switchToBradeViaContext) {
            is SwitchToBradeViaContextState.OnboardingContextStateOnboarding -> NavigationDestination.AccountDestination

            is SwitchToBradeViaContextState.OnboardingContextStateOther,
            is SwitchToBradeViaContextState.OnboardingContextStateSettings -> {
                NavigationDestination.HomeDestination
            }
            else -> NavigationDestination.HomeDestination
        }
        // Both callbacks navigate, so a failing exit use case does not keep the user in the flow;
        // its error is not reported.
        getUseCaseExecutor().execute(
            useCase = exitOnboardingUseCase,
            onSuccess = {
                navigate(destination)
            },
            onError = {
                navigate(destination)
            }
        )
    }

    /**
     * The contact-us event is emitted only after support information loads; a failure goes to
     * notifyError instead.
     */
    fun fetchSupportNumber() {
        getUseCaseExecutor().execute(
            useCase = getSupportInformationUseCase,
            onSuccess = {
                notify(
                    SwitchToBradeViaEvent.ContactUsCommand(
                        supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(it)
                    )
                )
            },
            onError = {
                notifyError(it)
            }
        )
    }

    /**
     * This builds a fresh view state holding only the given value, so any other fields return to
     * their constructor defaults rather than being copied.
     */
    fun updateSwitchToBradeViaState(state: SwitchToBradeViaState) {
        updateState {
            SwitchToBradeViaViewState(
                state = state
            )
        }
    }
}
