/*
 * Runs the waiting-for-pods screen. fetchPodsWaitingToConnectCount starts a use case whose
 * ConnectionStatus results either update the view state with a boot state and remaining pod count
 * or navigate onward. The task handle kept in podsWaitingJob lets a new fetch, a Disconnected
 * status or destruction of the view cancel the running wait. onNextAction separately asks whether
 * a firmware update is required and navigates to the empty destination if so, otherwise to Wi-Fi
 * verification with the given OnboardingContext.
 */
package com.galdenix.node.onboarding.presentation.waitingforsuperpod

import app.pods.SuperPodsBootState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.waitingforsuperpod.usecase.DeterminePostWaitingForTelreTiaStateUseCase
import com.galdenix.onboarding.domain.waitingforsuperpod.usecase.WaitingForTelreTiaUseCase
import onboarding.claim.ConnectionStatus
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.support.OnboardingContext
import app.valranor.contract.ErrorState
import app.onboarding.destination5.OnboardingDestination.EmptyDestination
import app.onboarding.destination5.OnboardingDestination.VerifyWifiNetwork as VerifyWifiNetworkDestination
import superpodstate.PostWaitingForTelreTiaState
import app.telretia.state.WaitingForTelreTiaViewState
import app.domain.repository.CancellableTask

class WaitingForTelreTiaViewModel(
    private val waitingForTelreTiaUseCase: WaitingForTelreTiaUseCase,
    private val determinePostWaitingForTelreTiaStateUseCase: DeterminePostWaitingForTelreTiaStateUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<WaitingForTelreTiaViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Null until the first fetch; it holds only the most recent wait, so each cancel call reaches
     * that one task.
     */
    private var podsWaitingJob: CancellableTask? = null

    override fun initialState() = WaitingForTelreTiaViewState()

    /**
     * Only the wait task is cancelled here; a next-state lookup started by onNextAction is not
     * stored and so is not cancelled.
     */
    override fun onFragmentDestroyView() {
        podsWaitingJob?.cancel()
    }

    fun fetchPodsWaitingToConnectCount(onboardingContext: OnboardingContext) {
        // Cancelling first keeps a repeated call from leaving an earlier wait running alongside
        // the new one, whose handle then replaces it.
        podsWaitingJob?.cancel()
        podsWaitingJob = start(
            waitingForTelreTiaUseCase, {
                // Example: NodesConnected with remainingPodsCount 2 yields
                // WaitingForSuperPodsToBoot(2). InProgress goes to the same Wi-Fi verification
                // destination as onNextAction's no-update branch, and Updating goes to the same
                // empty destination as its update branch.
                when (it) {
                    is ConnectionStatus.InProgress -> {
                        navigate(
                            VerifyWifiNetworkDestination(onboardingContext)
                        )
                    }
                    is ConnectionStatus.LteNodesConnected -> {
                        updateWaitingForTelreTiaState(
                            SuperPodsBootState.WaitingForSuperPodsLteToBoot(
                                it.remainingPodsCount
                            )
                        )
                    }
                    is ConnectionStatus.NodesConnected -> {
                        updateWaitingForTelreTiaState(
                            SuperPodsBootState.WaitingForSuperPodsToBoot(
                                it.remainingPodsCount
                            )
                        )
                    }
                    is ConnectionStatus.Updating -> {
                        navigate(EmptyDestination)
                    }
                    is ConnectionStatus.Disconnected -> {
                        // Cancels the stored wait and shows Idle instead of a pod count; watching
                        // starts again only through another fetch call.
                        podsWaitingJob?.cancel()
                        updateWaitingForTelreTiaState(SuperPodsBootState.Idle.INSTANCE)
                    }
                }
            },
            ::notifyError
        )
    }

    fun onNextAction(onboardingContext: OnboardingContext) {
        start(
            determinePostWaitingForTelreTiaStateUseCase,
            { currentState ->
                when (currentState) {
                    PostWaitingForTelreTiaState.FirmwareUpdateRequired -> {
                        navigate(EmptyDestination)
                    }
                    PostWaitingForTelreTiaState.FirmwareUpdateNotRequired -> {
                        navigate(VerifyWifiNetworkDestination(onboardingContext))
                    }
                }
            },
            ::notifyError
        )
    }

    /**
     * Replaces the whole view state with one wrapping the given boot state.
     */
    private fun updateWaitingForTelreTiaState(telreTiaSBootState: SuperPodsBootState) {
        updateState {
            WaitingForTelreTiaViewState(
                telreTiaSBootState
            )
        }
    }
}
