/*
 * Drives the cellular backup step of onboarding by running a state use case and turning each
 * reported CellularBackupState into navigation, a UI state update or a one-off command. Only the
 * latest state fetch is tracked in pendingFetch, which is cancelled when a new fetch starts, on
 * exit and when the view is destroyed. Exiting runs the exit use case and then navigates by
 * onboarding context. The support lookup maps support information to a contact option and sends it
 * as a command.
 */
package com.galdenix.node.onboarding.presentation.cellularbackup

import app.valranor.contract.ErrorState
import app.onboarding.destination.PresentationDestination
import app.support.commands.CellularBackupAction
import app.support.commands.CellularBackupEvent as CellularBackupCommand
import app.support.commands.CellularBackupViewState as CellularBackupUiState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import com.galdenix.onboarding.domain.cellularbackup.GetCellularBackupStateUseCase
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import contactus.presentation.ContactUsOptionMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.support.OnboardingContext
import app.marker2.SwitchToBradeViaEvent

class CellularBackupViewModel(
    private val getCellularBackupStateUseCase: GetCellularBackupStateUseCase,
    private val exitOnboardingUseCase: ExitOnboardingUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsOptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<CellularBackupUiState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Only fetchCellularState assigns this job; the other calls just cancel it.
     */
    private var pendingFetch: UseCaseExecutor.CancellableJob? = null

    public override fun initialState(): CellularBackupUiState {
        return CellularBackupUiState()
    }

    /**
     * Copies the last UI state, replacing only its state field with the given action.
     */
    fun updateState(action: CellularBackupAction) = updateState { lastState ->
        lastState.copy(
            state = action
        )
    }

    /**
     * Cancelling the previous job first keeps at most one fetch tracked. refreshRequired goes to
     * the use case as its input, and failures are sent to notifyError.
     */
    fun fetchCellularState(refreshRequired: Boolean, onboardingContext: OnboardingContext) {
        pendingFetch?.cancel()
        pendingFetch = useCaseExecutor.execute(
            getCellularBackupStateUseCase,
            refreshRequired, { state ->
                when (state) {
                    // Dismissed and FailedToEnableLte both cancel the tracked job before setting
                    // Close.
                    CellularBackupState.Dismissed.INSTANCE -> {
                        pendingFetch?.cancel()
                        updateState(CellularBackupAction.Close)
                    }

                    // Every destination in this callback is built with the onboardingContext given
                    // to this fetch.
                    CellularBackupState.EnablingLte.INSTANCE -> {
                        navigate(PresentationDestination.SwitchToGatewayPresentationDestination(onboardingContext))
                    }

                    CellularBackupState.Cancelled.INSTANCE -> {
                        navigate(PresentationDestination.SwitchToBradeViaPresentationDestination(onboardingContext))
                    }

                    CellularBackupState.Completed.INSTANCE -> {
                        navigate(PresentationDestination.NortaTorPresentationDestination(onboardingContext))
                    }

                    // Enabled and Unknown share one branch, so both set Continue.
                    CellularBackupState.Enabled.INSTANCE, CellularBackupState.Unknown.INSTANCE -> updateState(CellularBackupAction.Continue)

                    is CellularBackupState.FailedToEnableLte -> {
                        pendingFetch?.cancel()
                        // The failure's isContactSupportEnabled flag travels with the command,
                        // ahead of the Close update.
                        notify(CellularBackupCommand.FailedToEnableLteCommand(state.isContactSupportEnabled))
                        updateState(
                            CellularBackupAction.Close
                        )
                    }

                    // Idle sends the user to the activation destination.
                    CellularBackupState.Idle.INSTANCE -> navigate(PresentationDestination.CellularActivationPresentationDestination(onboardingContext))

                    else -> {
                    }
                }
            }
        ) { notifyError(it) }
    }

    fun exitOnboarding(onboardingContext: OnboardingContext) {
        pendingFetch?.cancel()
        pendingFetch?.cancel()
        // Used as an expression, this when must be exhaustive, so these two contexts are all there
        // are: starting from onboarding leads home, starting from settings goes back.
        val destination = when (onboardingContext) {
            OnboardingContext.SwitchToBradeViaInputOnboarding -> NavigationDestination.HomeDestination
            OnboardingContext.SwitchToBradeViaInputSettings -> NavigationDestination.BackDestination
        }
        // Success and error both navigate to the same destination, so the user leaves even if the
        // exit use case fails. This job is not stored in pendingFetch.
        useCaseExecutor.execute(
            exitOnboardingUseCase,
            { navigate(destination) },
        ) { navigate(destination) }
    }

    /**
     * This job is not stored in pendingFetch, so onFragmentDestroyView does not cancel it.
     */
    fun fetchSupportNumber() {
        useCaseExecutor.execute(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                val contactMethod = supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(supportInformation)
                notify(SwitchToBradeViaEvent.ContactUsCommand(contactMethod))
            },
            onError = ::notifyError
        )
    }

    /**
     * Cancels only the state fetch; jobs from exitOnboarding and fetchSupportNumber are left
     * running.
     */
    override fun onFragmentDestroyView() {
        pendingFetch?.cancel()
    }
}
