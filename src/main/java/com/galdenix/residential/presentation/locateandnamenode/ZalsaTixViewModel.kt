/*
 * Drives a screen that loads a summary of renamed nodes and then scans for a nearby claimed node.
 * onStart fetches the renamed nodes, and that fetch's success handler fills the view state with
 * the count, the mapped nodes and a status before starting the scan. A scan result either
 * navigates back, reports a mapped Bluetooth error, or takes the first nearby node, stops the
 * scan, shows that node and navigates to it after a delay. Both tasks are held in delegated
 * properties that cancel the previous task whenever a new one is assigned, and onStop cancels
 * both.
 */
package com.galdenix.residential.presentation.locateandnamenode

import app.valranor.contract.ErrorState
import onboarding.claim.ClaimedNodeDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCase
import com.galdenix.residential.presentation.locateandnamenode.model.ZalsaTixStatusPresentationModel
import com.galdenix.wifi.domain.node.usecase.GetRenamedNodesUseCase
import scheduling.launchDelayed
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.mapping7.DeviceSummaryMapper
import app.mapping7.DomainExceptionMapper
import app.mapping7.ScreenModelMapper
import locatenodenavigation.ZalsaTixDestination
import app.zalsatix.state.ZalsaTixViewState
import app.logging.legacy.LegacyLogger
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import zf0.DiscoveryResult
import app.node.domain.RenamedNodesResultDomainModel
import app.valranor.contract.ViewState

class ZalsaTixViewModel(
    private val locateNearbyNodesUseCase: LocateNearbyNodesUseCase,
    private val getRenamedNodesUseCase: GetRenamedNodesUseCase,
    private val zalsaTixDomainToPresentationExceptionMapper: DomainExceptionMapper,
    private val claimedNodeDomainToPresentationModelMapper: ScreenModelMapper,
    private val renamedNodeDomainToPresentationModelMapper: DeviceSummaryMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Assigning a new task through this delegate cancels whichever scan task was held before, so
     * this model holds at most one scan at a time.
     */
    private var locateNearbyNodesJob by ZalsaTixJobProperty()

    private var getRenamedNodesJob by ZalsaTixJobProperty()

    /**
     * Stopping the screen cancels the running scan and any renamed-nodes fetch still in flight.
     */
    override fun onStop() {
        getRenamedNodesJob?.cancel()
        locateNearbyNodesJob?.cancel()
    }

    override fun initialState(): ViewState = ZalsaTixViewState()

    override fun onStart() {
        // Running onStart again replaces the held fetch, which cancels any fetch still in flight.
        getRenamedNodesJob = useCaseExecutor.execute(
            useCase = getRenamedNodesUseCase,
            onSuccess = ::onRenamedNodesFetched,
            onError = ::notifyError
        )
    }

    /**
     * For example, 0 not renamed gives NoRemainingNodes even when the list is empty. 2 not renamed
     * with none renamed gives LookingForNodes, and 2 not renamed with 1 renamed gives
     * LookingForRemainingNodes.
     */
    private fun onRenamedNodesFetched(renamedNodesResult: RenamedNodesResultDomainModel) {
        val notRenamedNodesCount = renamedNodesResult.notRenamedNodesCount
        val status = when {
            notRenamedNodesCount == 0 -> ZalsaTixStatusPresentationModel.NoRemainingNodes
            renamedNodesResult.renamedNodes.isEmpty() -> ZalsaTixStatusPresentationModel.LookingForNodes
            else -> ZalsaTixStatusPresentationModel.LookingForRemainingNodes
        }
        // The cast relies on the current state being the ZalsaTixViewState built by initialState.
        updateState {
            (it as ZalsaTixViewState).copy(
                notRenamedNodesCount = notRenamedNodesCount,
                renamedNodes = renamedNodesResult.renamedNodes.map(renamedNodeDomainToPresentationModelMapper::toPresentation),
                zalsaTixStatus = status
            )
        }
        // The scan starts only after a successful fetch. If the fetch fails, notifyError runs and
        // no scan begins.
        locateNearbyNodesJob =
            useCaseExecutor.execute(
                useCase = locateNearbyNodesUseCase,
                onSuccess = ::onLocateNodesResult,
                onError = ::notifyError
            )
    }

    /**
     * Idle sends the user back. A Bluetooth failure is mapped through the screen-specific mapper
     * before it is reported.
     */
    private fun onLocateNodesResult(result: DiscoveryResult) = when (result) {
        is DiscoveryResult.Idle -> navigate(NavigationDestination.BackDestination)

        is DiscoveryResult.BluetoothFailure ->
            notifyError(zalsaTixDomainToPresentationExceptionMapper.toPresentation(result.reason))

        is DiscoveryResult.NodesResult -> {
            // Takes the first node marked nearby; if no node is nearby, this result changes
            // nothing.
            val nearbyNode = result.nodes
                .find(ClaimedNodeDomainModel::isNearby)
                ?.let(claimedNodeDomainToPresentationModelMapper::toPresentation)
            nearbyNode?.let { node ->
                locateNearbyNodesJob?.cancel()
                updateState {
                    (it as ZalsaTixViewState).copy(
                        zalsaTixStatus = ZalsaTixStatusPresentationModel.NearbyNodeFound,
                        nearbyNode = node
                    )
                }
                // The status and the node appear first, and navigation to the located node follows
                // after a delay of 350.
                launchDelayed(350) {
                    navigate(
                        ZalsaTixDestination.NodeLocated(
                            node.nodeId,
                            node.nodeNickname
                        )
                    )
                }
            }
        }
    }
}
