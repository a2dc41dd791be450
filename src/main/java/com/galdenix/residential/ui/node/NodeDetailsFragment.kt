/*
 * Shows the details of the node whose id arrives as a navigation argument. onViewCreated reports a
 * screen analytics event, sets up the app bar, registers handlers for results returned by other
 * screens, and then asks the view model to load that node. Each state passed to onViewStateChanged
 * fills in the detail card, the app bar title and action menu, and the connected-devices card.
 * Taps and card events become presentation destinations, which are handed to viewModel.navigate.
 */
package com.galdenix.residential.ui.node

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.NodeDetailsMoreOptionTap
import analytics.NodeDetailsScreen
import app.valranor.contract.ViewState
import androidx.navigation.fragment.NavHostFragment
import cardevent.CardEvent
import app.common.mapper2.UiMapper
import app.model.ConnectedDevicesCardPresentationModel
import app.model.DeviceDestination
import app.model.NodeDetailsViewState
import app.model.NodePresentationDestination as PresentationDestination
import app.navigationui.NavigationUiSetup
import app.node.ui.ConnectedDevicesCardEvent as NodeClickEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult as getNavigationSignal
import com.galdenix.common.ui.contract.extension.getNavigationStringResult
import com.galdenix.common.ui.core.base.BaseFragment as BaseListenableFragment
import app.common.destination.NavigationDestination
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.common.ui.widget.devicenowassociationview.model.PodAssociationItem
import com.galdenix.wifi.presentation.node.NodeDetailsViewModel
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard
import com.galdenix.wifi.ui.node.widget.NodeDetailCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import devicelist.mapper.DeviceGroupUiMapper
import devicelist.mapper.DeviceNowAssociationMapper
import devicelist.mapper.NodeDetailsUiMapper
import javax.inject.Inject
import node.navigation.PresentationDestinationMapper
import ui.injection.NodeDetailsDestinationNavigator
import ui.injection.NodeDetailsDialogNavigator as NodeDetailCardListener
import ui.injection.NodeDetailsFragmentArgs as NodeDetailsNavArgs

@AndroidEntryPoint
class NodeDetailsFragment : Hilt_NodeDetailsFragment<ViewState, Nothing>() {

    override val layoutId = R.layout.fragment_node_details
    override val viewModel by viewModels<NodeDetailsViewModel>()

    private val navArgs: NodeDetailsNavArgs by navArgs()
    /**
     * Looked up in the current view on every access, so it can only be read while the view exists,
     * because requireView throws otherwise. The connected-devices card below follows the same
     * rule.
     */
    private val collapsingAppBar: CollapsingAppBar
        get() = requireView().findViewById(R.id.node_details_collapsing_app_bar)
    private val connectedDevicesCard: ConnectedDevicesCard
        get() = requireView().findViewById(R.id.node_details_connected_devices_view)

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var presentationMapper: UiMapper<NodeDetailsViewState, NodeDetailsViewState>

    @Inject
    lateinit var podAssociationPresentationToUiMapper: DeviceNowAssociationMapper

    @Inject
    lateinit var connectedDeviceCardPresentationToUiMapper: DeviceGroupUiMapper

    @Inject
    lateinit var nodeDetailsPresentationToUiMapper: NodeDetailsUiMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(
            NodeDetailsScreen
        )
        NavigationUiSetup.setNavigationIcon(androidx.navigation.fragment.NavHostFragment.findNavController(this), collapsingAppBar)
        collapsingAppBar.actionIconResourceId = R.drawable.vertical_three_dots
        // Each string key maps a result from another screen to one navigation. Hardware info opens
        // NodeDetailsDestination for the same node id.
        getNavigationStringResult(
            "show_hardware_info",
            onResult = {
                viewModel.navigate(PresentationDestination.NodeDetailsDestination(navArgs.nodeId))
            }
        )

        // A deleted node leaves nothing to show, so this fragment is popped first and the view
        // model is then told to navigate back.
        getNavigationStringResult(
            "node_deleted",
            onResult = {
                NavHostFragment.findNavController(this@NodeDetailsFragment).popBackStack()
                viewModel.navigateBack()
            }
        )
        getNavigationSignal("rename_node") {
            viewModel.navigate(PresentationDestination.NodeSettingsDestination(navArgs.nodeId))
        }
        getNavigationSignal("locate_and_name_pods") {
            viewModel.navigate(PresentationDestination.EmptyDestination)
        }
        // Loading starts only after all result handlers are registered, and it uses the same
        // nodeId that those handlers pass on.
        viewModel.loadNodeDetails(navArgs.nodeId)
    }


    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException for any other ViewState, so this screen accepts only
        // NodeDetailsViewState.
        viewState as NodeDetailsViewState

        val nodeDetails = viewState.nodeDetails
        // Builds one PodAssociationItem for each association entry, and each entry is mapped
        // together with the node's frequency display name. With no associations, the card gets an
        // empty list.
        val podAssociations = nodeDetails.nodeAssociation.map { node ->
            PodAssociationItem(
                context = requireContext(),
                model = podAssociationPresentationToUiMapper.map(
                    DeviceNowAssociationMapper.MapperInput(node, nodeDetails.nodeFrequencyDisplayName)
                )
            )
        }

        requireView().findViewById<NodeDetailCard>(R.id.node_details_card)
            .setNodeDetails(nodeDetailsPresentationToUiMapper.map(nodeDetails), podAssociations)
        // The same card view is looked up again, and its listener is replaced with a new
        // NodeDetailsDialogNavigator on every state change.
        requireView().findViewById<NodeDetailCard>(R.id.node_details_card)
            .setCardListener(NodeDetailCardListener(this@NodeDetailsFragment))

        viewState.nodeDetails.also {
            with(collapsingAppBar) {
                title = it.name
                // This listener is reinstalled on every state, so the action sheet opens with the
                // gateway, port-mode and removal flags of the latest state captured as it.
                setActionIconOnClickListener {
                    globalAnalyticsReporter().report(NodeDetailsMoreOptionTap)
                    viewModel.navigate(
                        PresentationDestination.NodeActionSheetPresentationDestination(
                            nodeId = it.id,
                            isGateway = it.isGateway,
                            isResidentialGateway = it.isResidentialGateway,
                            nodeEthernetPortMode = it.ethernetLanPortMode,
                            supportsEthernetPortEnablement = it.supportsEthernetPortEnablement,
                            supportsNodeRemoval = it.supportsNodeRemoval
                        )
                    )
                }
            }
        }

        with(viewState.nodeDetails) {
            connectedDevicesCard.onProfileIconClicked = { personId ->
                viewModel.navigate(
                    PresentationDestination.DevicePersonProfilePresentationDestination(
                        if (personId.isEmpty()) {
                            DataContextPresentationModel.DeviceOwner.Location
                        } else {
                            DataContextPresentationModel.DeviceOwner.Person(personId)
                        }
                    )
                )
            }
            // id, devices and name are read from nodeDetails through the with receiver. The name
            // is passed on so the card can show it.
            populateDeviceList(ConnectedDevicesCardPresentationModel(id, devices = devices), name)
        }
        // The card listener is replaced on every state change. This matches the detail card, which
        // gets a fresh listener each time.
        connectedDevicesCard.setCardListener(NodeDetailsDestinationNavigator(this))
    }

    private fun populateDeviceList(
        connectedDevicesCardPresentationModel: ConnectedDevicesCardPresentationModel,
        nodeName: String
    ) {
        // Exactly one of the empty-state view and the card is visible: an empty list shows the
        // empty state and hides the card, and any devices reverse this. The card is still mapped
        // and populated while it is hidden.
        val isDeviceListEmpty = connectedDevicesCardPresentationModel.devices.isEmpty()
        requireView().findViewById<View>(R.id.node_details_connected_devices_empty_state)
            .setVisibility(if (isDeviceListEmpty) View.VISIBLE else View.GONE)
        connectedDevicesCard.setVisibility(if (isDeviceListEmpty) View.GONE else View.VISIBLE)

        connectedDeviceCardPresentationToUiMapper.map(connectedDevicesCardPresentationModel)
            .also { connectedDevicesCard.populateCard(it, nodeName) }
    }

    /**
     * Only NodeClickEvent is handled. It opens the device list with the node id, node name and
     * network access id taken from the event. Any other CardEvent is ignored.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is NodeClickEvent -> viewModel.navigate(
                DeviceDestination.DeviceListPresentationDestination(
                    nodeId = event.nodeId,
                    nodeName = event.nodeName,
                    networkAccessId = event.networkAccessId
                )
            )
        }
    }
}
