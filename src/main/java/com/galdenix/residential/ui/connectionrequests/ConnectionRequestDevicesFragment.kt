/*
 * Lists pending connection requests and lets the user approve or block each device, or all of them
 * at once. Each new view state is mapped item by item to UI models and handed to the injected
 * adapter, whose row callbacks pass the device MAC address to the view model. The overflow button
 * notifies the view model with DeviceListErrorState, and onDialogCommand answers that state by
 * opening ApproveOrBlockAllDevicesActionSheet under GROUP_ACTON_ON_DEVICE_REQUEST_CODE. The
 * listener mapped to that same code handles the sheet's result.
 */
package com.galdenix.residential.ui.connectionrequests

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.connectionrequests.viewmodel.ConnectionRequestDeviceListViewModel
import com.galdenix.residential.ui.connectionrequests.adapter.ConnectionRequestsAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.view.addDividers
import javax.inject.Inject
import connectionrequest.mapper.ConnectionRequestUiMapper
import connectionrequests.ConnectionRequestDevicesListViewState as ConnectionRequestDeviceListViewState

@AndroidEntryPoint
class ConnectionRequestDevicesFragment : Hilt_ConnectionRequestDevicesFragment<ConnectionRequestDeviceListViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var connectionRequestDevicesAdapter: ConnectionRequestsAdapter

    @Inject
    lateinit var connectionRequestDeviceItemPresentationToUiMapper: ConnectionRequestUiMapper

    override val viewModel: ConnectionRequestDeviceListViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_connection_request_devices

    /**
     * The full mapped list goes to setItems on every state, in the view state's order.
     */
    override fun onViewStateChanged(viewState: ConnectionRequestDeviceListViewState) {
        connectionRequestDevicesAdapter.setItems(
            viewState.connectionRequestDevices.map { connectionRequestDeviceItem ->
                connectionRequestDeviceItemPresentationToUiMapper.map(
                    connectionRequestDeviceItem
                )
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.connection_request_devices_action_bar)
            .apply {
                setOnActionListener(ActionBarListener(viewModel))
                // The overflow button only notifies the view model, and the sheet opens in
                // onDialogCommand when that state arrives.
                onOverflowMenuButtonAction = {
                    viewModel.notify(ConnectionRequestDeviceListViewModel.DeviceListErrorState)
                }
                setBackgroundColor(resolveViewThemeColor(R.color.still_100))
            }

        with(connectionRequestDevicesAdapter) {
            // The callbacks are set before the adapter is attached below.
            onApproveClicked = {
                viewModel.onApproveDevice(it.macAddress)
            }
            onBlockClicked = {
                viewModel.onBlockDevice(it.macAddress)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.connection_request_devices_list_view)
            .apply {
                // With a fixed size, the RecyclerView can skip re-measuring itself when the
                // adapter's contents change.
                setHasFixedSize(true)
                adapter = connectionRequestDevicesAdapter
                addDividers(startMargin = R.dimen.list_item_divider_no_margin)
            }
    }


    /**
     * The key must equal the request code used in onDialogCommand, or the sheet's result finds no
     * handler here. The getter builds a new map on each read.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "GROUP_ACTON_ON_DEVICE_REQUEST_CODE" to ::groupActionSheetHandler
        )

    /**
     * Approve is checked first, so a bundle with both keys true approves all. A bundle with
     * neither key does nothing.
     */
    private fun groupActionSheetHandler(result: Bundle) {
        if (result.getBoolean("APPROVE_ACTION", false)) {
            viewModel.onApproveAllDevicesConfirmed()
        } else if (result.getBoolean("BLOCK_ACTION", false)) {
            viewModel.onBlockAllDevicesConfirmed()
        }
    }

    /**
     * Other dialog commands are ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is ConnectionRequestDeviceListViewModel.DeviceListErrorState -> ApproveOrBlockAllDevicesActionSheet().apply {
                arguments = bundleOf(
                    "requestCode" to "GROUP_ACTON_ON_DEVICE_REQUEST_CODE"
                )
            }.show(childFragmentManager, "GROUP_ACTON_ON_DEVICE_REQUEST_CODE")
            else -> Unit
        }
    }

    class ActionBarListener(private val viewModel: ConnectionRequestDeviceListViewModel) :
        ActionAppBar.ActionListener {

        override fun onMenuClicked() {
            // No-op
        }

        /**
         * The save action saves nothing and only asks the view model to navigate back.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }
    }
}
