/*
 * Claims nodes and then checks the gateway state, turning each outcome into navigation, dialog
 * commands or view-state updates. Resuming the fragment schedules claimNodes after a delay.
 * claimNodes starts claiming and at once calls fetchState, whose result decides what the user sees
 * next. Handles for running requests are kept in one set, so that a pause, or a Failed or Unknown
 * result, can cancel them together. A generation counter shared by pause and resume stops a
 * delayed start from running after the screen has paused.
 */
package com.galdenix.node.onboarding.presentation.talvovel

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import cancellation.cancelAll as cancel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import onboarding.claim.TalvoVel.Failed
import onboarding.claim.TalvoVel.GatewayDetected
import onboarding.claim.TalvoVel.NodeClaimedByAnotherAccount
import onboarding.claim.TalvoVel.NotFound
import onboarding.claim.TalvoVel.Searching
import onboarding.claim.TalvoVel.Unknown
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import onboarding.claim.NodeClaimingOutcome as NodeClaimingResponseDomainModel
import com.galdenix.onboarding.domain.usecase.TalvoVelUseCase
import com.galdenix.onboarding.domain.usecase.DetermineLocationStatePostAdvancedConfigurationUseCase
import com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.navigation.state.SupportCommand.ClaimNodeFailedDialogCommand
import app.navigation.state.SupportCommand.ContactUsCommand
import app.navigation.state.SupportCommand.RetryDetectingGatewayCommand
import app.navigation.state.SupportCommand.ShowNoGatewayFoundCommand
import app.navigation.state.SupportCommand.ShowNodeAlreadyClaimedCommand
import signup.NoInternetConnectionMessage as NoInternetConnectionCommand
import app.support.SupportContact as ContactSupportMethodPresentation
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import contactus.presentation.ContactUsOptionMapper
import contactus.presentation.ContactUsVisibilityMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.seldafen.state.GatewayStateDestinationMapper
import app.tracing.Logger2 as Logger
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.NavigationDestination.SettingsDestination
import app.common.navigation.PresentationDestination as NavigationDestination
import scheduling.launchDelayed
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ViewState
import variants.VariantB
import talvovel.TalvoVelViewState
import java.util.HashSet

class TalvoVelViewModel(
    private val startNodeClaimingUseCase: StartNodeClaimingUseCase,
    private val talvoVelUseCase: TalvoVelUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    determineStateAfterAdvancedConfigurationUseCase: DetermineLocationStatePostAdvancedConfigurationUseCase,
    gatewayStateToDestinationMapper: GatewayStateDestinationMapper,
    private val supportInformationToContactUsMethodDomainToPresentationMapper: ContactUsOptionMapper,
    private val supportInformationToNodeScanResultDialogCommandDomainToPresentationMapper: ContactUsVisibilityMapper,
    private val contactSupportMethodDomainToPresentationMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Handles for the claiming and state requests. The support-information requests are not added,
     * so a pause does not cancel them.
     */
    private val disposables = HashSet<Cancellable>()
    /**
     * Example: a resume raises the counter from 0 to 1 and schedules a start tagged 1. A pause
     * half a second later raises it to 2, so the start sees 1 != 2 and does nothing.
     */
    private var resumeGeneration = 0
    /**
     * Holds the explanation page URL from the already-claimed result. It stays null until that
     * result arrives, and the getter below gives an empty string for null.
     */
    var gatewayAddress: String? = null

    // Read by the fragment's learn-more card action (under this name): the page kept from the already-claimed state.
    val nodeAlreadyClaimedExplanationUrl: String get() = gatewayAddress.orEmpty()

    override fun initialState(): ViewState = TalvoVelViewState()

    override fun onFragmentStart() {
        // Only sets the waiting flag; nothing in this class clears it again.
        updateState<TalvoVelViewState> { currentState ->
            currentState.copy(waitingForSignal = true)
        }
    }

    override fun onFragmentPause() {
        // Cancels each handle before clear drops it from the set.
        disposables.cancel()
        disposables.clear()
        // Raising the counter invalidates any start still waiting from the last resume.
        resumeGeneration++
    }

    override fun onFragmentResume() {
        // Each resume starts claiming after a one-second delay. This delayed launch is not stored
        // in disposables; a pause inside that second changes the generation, so it is skipped.
        val generation = ++resumeGeneration
        launchDelayed(1000L) {
            if (generation == resumeGeneration) {
                claimNodes()
            }
        }
    }

    fun claimNodes() {
        // Only a Failure with TooManyNodesClaimed produces a dialog. This callback ignores every
        // other claiming outcome, and the screen reacts through fetchState instead.
        disposables += start(startNodeClaimingUseCase, onSuccess = { result ->
            if (result is NodeClaimingResponseDomainModel.Failure) {
                if (result.nodeClaimingException == NodeClaimingDomainException.TooManyNodesClaimed) {
                    val contactSupportMethod = contactSupportMethodDomainToPresentationMapper.toPresentation(result.contactSupport)
                    // The support button is enabled only when the mapped contact method is a
                    // SupportOption.
                    notify(
                        ClaimNodeFailedDialogCommand(
                            nodeId = result.nodeId,
                            contactSupport = contactSupportMethod,
                            isContactSupportEnabled = contactSupportMethod is ContactSupportMethodPresentation.SupportOption
                        )
                    )
                }
            }
        })
        // Runs right after start without waiting for the claiming result, so the state check and
        // claiming run side by side.
        fetchState()
    }

    fun fetchState() {
        // Tip visibility is updated first, for every successful result, before the branch below
        // chooses a reaction.
        disposables += useCaseExecutor.execute(talvoVelUseCase, onSuccess = { result ->
            updateState<TalvoVelViewState> { currentState ->
                currentState.copy(hideBeldaVexTips = result.hideBeldaVexTips)
            }
            when (val gateway = result.talvoVel) {
                is GatewayDetected -> {
                    // A detected gateway whose network is already created goes to settings;
                    // otherwise the screen goes to VariantB.
                    val destination: NavigationDestination = if (gateway.isNetworkCreated) {
                        SettingsDestination
                    } else {
                        VariantB.INSTANCE
                    }
                    navigate(destination)
                }

                is NodeClaimedByAnotherAccount -> {
                    // Stored before the notify call, so the learn-more action can read the page
                    // once the dialog shows.
                    gatewayAddress = gateway.nodeAlreadyClaimedExplanationUrl
                    notify(ShowNodeAlreadyClaimedCommand(gateway.nodeId))
                }

                NotFound -> notify(ShowNoGatewayFoundCommand)
                // A result that is still searching closes this screen.
                Searching -> navigate(GlobalPresentationDestination.CloseDestination)
                Failed -> {
                    // This lookup is not kept in disposables, so the cancel below does not stop
                    // it.
                    useCaseExecutor.execute(getSupportInformationUseCase,
                        onSuccess = {
                            notify(supportInformationToNodeScanResultDialogCommandDomainToPresentationMapper.toPresentation(it))
                        },
                        onError = {
                            notifyError(it)
                        })
                    // Cancels the current requests without clearing the set, then restarts
                    // claiming. Because claimNodes calls fetchState again, each Failed result
                    // repeats the claim-and-check cycle.
                    disposables.cancel()
                    claimNodes()
                }

                Unknown -> {
                    // Unlike Failed, Unknown stops the work without restarting it, and the UI is
                    // asked to retry detection.
                    disposables.cancel()
                    notify(RetryDetectingGatewayCommand)
                }
            }
        }, onError = { error ->
            notifyError(error)
            if (error is NoInternetConnectionDomainException) {
                // Every error is reported; a missing connection also gets its own message command.
                notify(NoInternetConnectionCommand)
            }
        })
    }

    fun fetchSupportInformation() {
        // Maps the support information to a contact-us method and sends it in a ContactUsCommand.
        // This call is not added to disposables.
        useCaseExecutor.execute(getSupportInformationUseCase,
            onSuccess = {
                val contactUsMethod = supportInformationToContactUsMethodDomainToPresentationMapper.toPresentation(it)
                notify(ContactUsCommand(contactUsMethod))
            },
            onError = {
                notifyError(it)
            })
    }
}
