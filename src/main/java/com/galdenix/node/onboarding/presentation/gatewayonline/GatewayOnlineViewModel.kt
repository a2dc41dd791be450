/*
 * Runs the onboarding screen that waits for a gateway to come online. On resume it loads discovery
 * options and placement tips, then after a delay subscribes to node-claiming outcomes and a
 * gateway state stream. Each incoming state becomes a navigation, a view-state update or a one-off
 * support command. The two stream handles are kept in a set and cancelled together on pause. A
 * resume counter stops a delayed subscription from starting after the screen has paused.
 */
package com.galdenix.node.onboarding.presentation.gatewayonline

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import cancellation.cancelAll
import onboarding.claim.NodeClaimingOutcome as NodeClaimingResponseDomainModel
import onboarding.claim.OnboardingPlacementTip
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCase
import com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCase
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCase
import com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.navigation.state.SupportCommand
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import contactus.presentation.ContactUsOptionMapper
import kotlinx.coroutines.CoroutineScope
import app.addnodes.mapping.PostAddNodesNavigationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.network.vallato.VallaToState
import gateway.state.GatewayOnlineViewState
import app.tracing.Logger2
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mapping2.StepToStateMapper
import app.valranor.model.DiscoveryState
import app.signin.SignInDestination
import app.support.SupportContact
import scheduling.launchDelayed

class GatewayOnlineViewModel(
    private val startNodeClaimingUseCase: StartNodeClaimingUseCase,
    private val gatewayOnlineUseCase: GatewayOnlineUseCase,
    private val pelleNoOptionsUseCase: GetPelleNoOptionsUseCase,
    private val supportInformationUseCase: GetSupportInformationUseCase,
    private val onboardingPlacementTipsUseCase: GetOnboardingPlacementTipsUseCase,
    private val placementTipsMapper: StepToStateMapper,
    private val gatewayOnlineDestinationMapper: PostAddNodesNavigationMapper,
    private val supportContactMethodMapper: ContactUsOptionMapper,
    private val contactSupportMethodMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<GatewayOnlineViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Stays null until a NodeClaimedByAnotherUser state arrives. The public getter below turns
     * null into an empty string via orEmpty.
     */
    private var selectedLocation: String? = null

    // Read by the fragment's learn-more card action: the page kept from the last already-claimed state.
    val nodeAlreadyClaimedExplanationUrl: String get() = selectedLocation.orEmpty()
    /**
     * Recomputed on every resume. It is true only when the loaded options contain
     * DiscoveryState.Idle.
     */
    var valraNorAvailable = false
    /**
     * Holds only the two stream handles from observeOnboardingState, so a pause can cancel both at
     * once.
     */
    private val subscriptions = hashSetOf<Cancellable>()
    /**
     * Limits the wait-time-elapsed prompt to one per resume, or per retry if no prompt was sent
     * yet.
     */
    private var hasNotifiedPrompt = false
    /**
     * Both resume and pause increment this counter, so a delayed block can tell whether it is
     * still current.
     */
    private var resumeGeneration = 0

    override fun initialState(): GatewayOnlineViewState = GatewayOnlineViewState()

    override fun onFragmentResume() {
        // Observing starts one second after resume; a pause within that second skips the pending
        // start, since the subscriptions do not exist yet.
        val generation = ++resumeGeneration
        launchDelayed(1000) {
            if (generation == resumeGeneration) observeOnboardingState()
        }
        // Reset on every resume so that an elapsed wait time can prompt the user again after
        // coming back to the screen.
        hasNotifiedPrompt = false
        useCaseExecutor.execute(
            pelleNoOptionsUseCase, onSuccess = { pelleNoOptions ->
                valraNorAvailable = DiscoveryState.Idle in pelleNoOptions
            }, onError = ::notifyError
        )
        // The tips replace selectedNodeType, each mapped through placementTipsMapper. This call is
        // not added to subscriptions.
        start(onboardingPlacementTipsUseCase, { tips: Collection<OnboardingPlacementTip> ->
            updateState {
                it.copy(selectedNodeType = tips.map(placementTipsMapper::toPresentation))
            }
        }, ::notifyError)
    }

    fun observeOnboardingState() {
        // Only a Failure whose exception is TooManyNodesClaimed opens a dialog; every other
        // outcome is ignored. The dialog's last flag is true when the mapped contact method is a
        // SupportContact.SupportOption.
        subscriptions += start(startNodeClaimingUseCase, { outcome ->
            when (outcome) {
                is NodeClaimingResponseDomainModel.Failure -> {
                    if (outcome.nodeClaimingException == NodeClaimingDomainException.TooManyNodesClaimed) {
                        val contactMethod = contactSupportMethodMapper.toPresentation(outcome.contactSupport)
                        notify(
                            SupportCommand.ClaimNodeFailedDialogCommand(
                                outcome.nodeId, contactMethod, contactMethod is SupportContact.SupportOption
                            )
                        )
                    }
                }

                else -> {
                    // no op
                }
            }
        })
        // Every VallaToState branch ends in exactly one action: navigate, update the view state,
        // or notify.
        subscriptions += useCaseExecutor.execute(gatewayOnlineUseCase, { state ->
            when (state) {
                is VallaToState.PostAddNodes -> with(state) {
                    navigate(
                        gatewayOnlineDestinationMapper.toPresentation(
                            PostAddNodesNavigationMapper.MapperInput(
                                postAddNodes
                            )
                        ) as PresentationDestination
                    )
                }

                is VallaToState.Idle -> {
                    navigate(SignInDestination)
                }

                is VallaToState.Waiting -> {
                    // With remainingMinutes = 3, the view shows the ssid and 3. Once a Waiting
                    // state arrives with 0 or less, no state update is made and only the prompt
                    // below can fire.
                    if (state.remainingMinutes > 0) updateState {
                        it.copy(
                            ssid = state.ssid, remainingMinutes = state.remainingMinutes
                        )
                    }
                    // Once the waiting time has run out, notify only once per resume
                    else if (!hasNotifiedPrompt) {
                        hasNotifiedPrompt = true
                        notify(SupportCommand.WaitTimeElapsedCommand)
                    }
                }

                is VallaToState.Cleared -> {
                    navigate(GlobalPresentationDestination.CloseDestination)
                }

                is VallaToState.NodeClaimedByAnotherUser -> with(state) {
                    // Stored before the command is sent, so the fragment's learn-more action reads
                    // the value from this state.
                    selectedLocation = nodeAlreadyClaimedExplanationUrl
                    notify(SupportCommand.ShowNodeAlreadyClaimedCommand(nodeId))
                }
            }
        }, ::notifyError)
    }

    // The scan result card's try again and continue (the fragment's calls): observing starts again from the current
    // state.
    fun retry() {
        // Pausing first cancels any live handles and increments resumeGeneration. This also stops
        // a still-pending delayed start from resume, which would otherwise open a second pair of
        // streams.
        onFragmentPause()
        // Unlike the resume path, this subscribes at once, with no one-second delay.
        observeOnboardingState()
    }

    fun onContinue() = retry()

    fun fetchSupportNumber() {
        // Each call runs its own lookup and is not tracked in subscriptions. The mapped result is
        // sent as a ContactUsCommand.
        useCaseExecutor.execute(supportInformationUseCase, { supportInfo ->
            val displayCommand = supportContactMethodMapper.toPresentation(supportInfo)
            notify(SupportCommand.ContactUsCommand(displayCommand))
        }, ::notifyError)
    }

    override fun onFragmentPause() {
        // Example: a resume sets the counter to 1 and schedules a start; a pause 500 ms later
        // raises it to 2, so the delayed check 1 == 2 fails and nothing subscribes.
        resumeGeneration++
        subscriptions.cancelAll()
        // Clearing after cancelAll leaves the set empty for the next observeOnboardingState.
        // Without it, cancelled handles would pile up and be cancelled again on every pause.
        subscriptions.clear()
    }
}
