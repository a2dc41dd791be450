/*
 * Shows the devices connected to one node, using the node id from the navigation arguments.
 * onViewCreated wires the back action, asks the view model to fetch that node's devices and
 * attaches the list adapter. View states arriving in onViewStateChanged are mapped to UI items,
 * replace the list contents and set the subtitle to the node name. Taps on rows and profile images
 * become navigation requests to the view model, and a NoopEffect dialog command shows an error
 * banner.
 */
package com.galdenix.residential.ui.connecteddevices

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.connecteddevices.NodeConnectedDevicesViewModel
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.connecteddevices.ConnectedDeviceUiModel as ConnectedDeviceItem
import app.connecteddevices.ConnectedDevicePresentationToUiMapper
import app.connecteddevices.NodeConnectedDevicesFragmentArgs as NodeConnectedDevicesArgs
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import vallario.DestinationMapper as GlobalDestinationMapper
import device.identity.DeviceDetails
import device.identity.PersonDetails
import javax.inject.Inject
import app.model.NoopEffect
import app.notification.banner.NotificationBannerShower
import inflation.inflateView
import app.devices.state.NodeConnectedDevicesViewState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class NodeConnectedDevicesFragment : Hilt_NodeConnectedDevicesFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var connectedDevicePresentationToUiMapper: ConnectedDevicePresentationToUiMapper

    override val layoutId get() = R.layout.fragment_node_connected_devices

    override val viewModel: NodeConnectedDevicesViewModel by viewModels()

    /**
     * Created once on first use and kept for the fragment's lifetime, so a recreated view
     * reattaches the same adapter. Each holder it builds sends row taps, by MAC address, to
     * DeviceDetails and profile image taps, by id, to PersonDetails.
     */
    private val connectedDevicesAdapter: ItemsListAdapter<ConnectedDeviceItem> by lazy {
        ItemsListAdapter { parent, _ ->
            val view = parent.inflateView(R.layout.item_connected_device_other, false)
            ConnectedDevicesViewHolder(view).apply {
                onItemClickedListener = { macAddress ->
                    viewModel.navigate(DeviceDetails(macAddress))
                }
                onProfileImageClicked = { id ->
                    viewModel.navigate(PersonDetails(id))
                }
            }
        }
    }

    private val navArgs: NodeConnectedDevicesArgs by navArgs()

    override fun onViewStateChanged(viewState: ViewState) {
        // Any other ViewState type makes this cast throw, so only NodeConnectedDevicesViewState
        // may be delivered here.
        viewState as NodeConnectedDevicesViewState
        with(viewState) {
            val mappedItems = devices.map {
                connectedDevicePresentationToUiMapper.map(it)
            }
            // The whole list is swapped for each new state, so a state with no devices empties it.
            connectedDevicesAdapter.replaceItems(mappedItems)

            // requireView throws when no view exists, so states must only arrive while the view is
            // alive.
            requireView().findViewById<TextView>(R.id.node_connected_devices_subtitle_label).text =
                nodeName
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ActionAppBar>(R.id.node_connected_devices_action_app_bar)
            .setOnActionListener(
                ActionBarListener {
                    viewModel.navigateBack()
                }
            )

        // Runs on every view creation, so returning to a recreated view fetches the devices again.
        viewModel.fetchDevices(navArgs.nodeId)
        requireView().findViewById<RecyclerView>(R.id.node_connected_devices_list_view)
            .let {
                it.adapter = connectedDevicesAdapter
            }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // Only NoopEffect is handled; any other ErrorState has no visible effect.
            NoopEffect.INSTANCE -> NotificationBannerShower.showNotificationBanner(
                requireContext(),
                NotificationState.NotificationMessage(getString(R.string.node_rename_missing_node_error))
            )
        }
    }
}
