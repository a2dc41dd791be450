/*
 * Runs the add-nodes screen. On resume it starts node claiming and a discovery subscription, turns
 * each discovery result into view state, dialog commands or a close, and shows a claiming failure
 * as a support dialog. Handles from claiming and every fetchState call share one set, which is
 * handed to Subscriptions.clear on each pause. A separate query on each resume decides whether the
 * alternate setup option is enabled. Two user actions ask the post-add use case for a status, then
 * keep the user on screen, navigate to a mapped destination, or open the alternate setup
 * destination.
 */
package com.galdenix.node.onboarding.presentation.addnodes

import app.valranor.contract.ErrorState
import nodecontext.AddNodesContext
import app.nodes.discovery.AddNodesStatus
import app.nodes.discovery.NodeClaimedByAnotherUser
import app.nodes.discovery.NodeDiscoveryFinished
import app.nodes.discovery.NodeDiscoveryResult
import app.addnodes.mapping.AddNodesContextPresentationToDomainMapper
import app.addnodes.mapping.NodesPresentationMapper
import app.addnodes.mapping.PostAddNodesStatePresentationMapper
import app.addnodes.AddNodesState
import app.addnodes.NodePresentationModel
import app.addnodes.AddNodesViewState
import pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper
import alternatesetupnavigation.ValraNorDestination
import onboarding.claim.NodeClaimingOutcome
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.addnodes.usecase.AddNodesUseCase
import com.galdenix.onboarding.domain.addnodes.usecase.DeterminePostAddNodesStateUseCase
import app.valranor.model.DiscoveryState
import com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCase
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCase
import app.navigation.state.SupportCommand
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.common.navigation.PresentationDestination
import app.common.navigation.GlobalPresentationDestination
import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions
import app.support.SupportContact
import app.util2.ViewUtils

/**
 * The executor provider, logger and exception mapper are passed unchanged to BaseViewModel, typed
 * with AddNodesViewState as state and ErrorState as error.
 */
class AddNodesViewModel(
    private val startNodeClaimingUseCase: StartNodeClaimingUseCase,
    private val addNodesUseCase: AddNodesUseCase,
    private val determinePostAddNodesStateUseCase: DeterminePostAddNodesStateUseCase,
    private val getPelleNoOptionsUseCase: GetPelleNoOptionsUseCase,
    private val alternateOtherSetupOptionsToPresentationMapper: AlternateOtherSetupOptionsToPresentationMapper,
    private val nodeDomainToPresentationMapper: NodesPresentationMapper,
    private val postAddNodesDomainToPresentationDestinationMapper: PostAddNodesStatePresentationMapper,
    private val addNodesContextPresentationToDomainMapper: AddNodesContextPresentationToDomainMapper,
    private val contactSupportMethodDomainToPresentationMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<AddNodesViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalExceptionMapper,
) {

    /**
     * Holds the handles from the claiming stream and from every fetchState call. Because it is a
     * hash set, a handle that is added twice is kept once.
     */
    private val subscriptions = hashSetOf<Cancellable>()

    override fun initialState(): AddNodesViewState {
        return AddNodesViewState()
    }

    /**
     * Pause only touches the handles in this set, so anything started on resume but not stored
     * here is left alone.
     */
    override fun onFragmentPause() {
        Subscriptions.clear(subscriptions)
    }

    override fun onFragmentResume() {
        // Node claiming and state polling start one second after the screen resumes
        ViewUtils.launchDelayed(this, 1000) {
            subscriptions.add(start(startNodeClaimingUseCase, ::onClaimingResult))
            fetchState()
        }
        // The setup options query runs at once on every resume, without the delay. Its return
        // value is not stored in subscriptions.
        useCaseExecutor.execute(
            getPelleNoOptionsUseCase,
            ::updateNodeSetupOptions,
            ::notifyError
        )
    }

    /**
     * Output comes only from a Failure whose exception is TooManyNodesClaimed; successes and other
     * failure types do nothing. The dialog gets the node id, the mapped support contact, and a
     * flag that is true only when that mapped contact is a SupportOption.
     */
    private fun onClaimingResult(nodeClaimingOutcome: NodeClaimingOutcome) {
        if (nodeClaimingOutcome is NodeClaimingOutcome.Failure) when (nodeClaimingOutcome.nodeClaimingException) {
            NodeClaimingDomainException.TooManyNodesClaimed -> {
                val supportContactPresentationModel = contactSupportMethodDomainToPresentationMapper.toPresentation(nodeClaimingOutcome.contactSupport)
                notify(
                    SupportCommand.ClaimNodeFailedDialogCommand(
                        nodeClaimingOutcome.nodeId,
                        supportContactPresentationModel,
                        supportContactPresentationModel is SupportContact.SupportOption
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Both found-node branches map the seen nodes and replace only addNodesState, and copy keeps
     * the other view fields. For example, 2 seen nodes with 1 remaining give LookingForNodes with
     * a list of 2 and a count of 1. A node claimed by another user sends a dialog command and
     * leaves state as it is, and NodeDiscoveryFinished closes the screen.
     */
    private fun handleState(nodeDiscoveryResult: NodeDiscoveryResult) {
        when (nodeDiscoveryResult) {
            is NodeDiscoveryResult.LookingForNodes -> nodeDiscoveryResult.seenNodes.map {
                nodeDomainToPresentationMapper.toPresentation(it) as NodePresentationModel
            }.run {
                val addNodesState = AddNodesState.LookingForNodes(this, nodeDiscoveryResult.remainingNumberOfNodesToBeSeen)
                updateState { it.copy(addNodesState = addNodesState) }
            }
            is NodeDiscoveryResult.AllNodesFound -> nodeDiscoveryResult.seenNodes.map {
                nodeDomainToPresentationMapper.toPresentation(it) as NodePresentationModel
            }.run {
                val addNodesState =
                    AddNodesState.AllNodesFound(this, nodeDiscoveryResult.isMaximumNumberOfNodesReached)
                updateState { it.copy(addNodesState = addNodesState) }
            }
            is NodeClaimedByAnotherUser -> notify(
                SupportCommand.ShowNodeAlreadyClaimedCommand(nodeDiscoveryResult.nodeId)
            )
            NodeDiscoveryFinished -> {
                navigate(GlobalPresentationDestination.CloseDestination)
            }
        }
    }

    /**
     * The flag depends only on whether the mapper returns any entries. An empty input, or input
     * the mapper filters down to nothing, disables the option.
     */
    private fun updateNodeSetupOptions(nodeSetupOptions: Collection<DiscoveryState>) {
        val displayedOptions = alternateOtherSetupOptionsToPresentationMapper.toPresentation(nodeSetupOptions)

        updateState { it.copy(isValraNorOptionEnabled = displayedOptions.isNotEmpty()) }
    }

    /**
     * Each call adds another handle to subscriptions. It is public, so callers can start it again,
     * for example after an error.
     */
    fun fetchState() {
        subscriptions += useCaseExecutor.execute(
            useCase = addNodesUseCase,
            onSuccess = ::handleState,
            onError = ::notifyError
        )
    }

    /**
     * The mapped domain context is used twice: as the use case input and inside MapperInput, so
     * the destination mapper sees the same context the status was computed for. StayOnScreen sends
     * a command instead of navigating.
     */
    fun determineNextDestinationAndNavigate(
        addNodesContext: AddNodesContext
    ) {
        val addNodesContextDomainModel =
            addNodesContextPresentationToDomainMapper.toDomain(addNodesContext) as AddNodesContext
        useCaseExecutor.execute(
            useCase = determinePostAddNodesStateUseCase,
            value = addNodesContextDomainModel,
            onSuccess = { postAddNodesState: AddNodesStatus ->
                if (postAddNodesState == AddNodesStatus.StayOnScreen)
                    notify(SupportCommand.StayOnScreenCommand)
                else {
                    navigate(
                        postAddNodesDomainToPresentationDestinationMapper.toPresentation(
                            PostAddNodesStatePresentationMapper.MapperInput(
                                postAddNodesState = postAddNodesState,
                                addNodesContext = addNodesContextDomainModel
                            )
                        ) as PresentationDestination
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * In Onboarding the flag passed to ValraNorDestination is true for every status except Done.
     * For example, StayOnScreen gives true and Done gives false. A use case error goes to
     * notifyError, and no navigation happens.
     */
    fun onValraNorOptionsAction(addNodesContext: AddNodesContext) {
        // Only the Onboarding context asks the domain for the post-add status before opening
        // alternate setup; any other context opens it with the flag false and runs no use case.
        if (addNodesContext == AddNodesContext.Onboarding) useCaseExecutor.execute(
            useCase = determinePostAddNodesStateUseCase,
            value = addNodesContextPresentationToDomainMapper.toDomain(addNodesContext) as AddNodesContext,
            onSuccess = { postAddNodesState: AddNodesStatus ->
                navigate(
                    ValraNorDestination(addNodesContext, postAddNodesState != AddNodesStatus.Done || postAddNodesState == AddNodesStatus.DoneWithValraNor)
                )
            },
            onError = ::notifyError
        ) else navigate(
            ValraNorDestination(addNodesContext, false)
        )
    }
}
