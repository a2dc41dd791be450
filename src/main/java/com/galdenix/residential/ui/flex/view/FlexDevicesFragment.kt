/*
 * Shows a list of connected devices. Each view state passed to onViewStateChanged is reduced to a
 * device count, and an injected mapper turns that count into flags that set whether the
 * empty-state view and the list are visible. Separately, the grouped device mapper converts the
 * same devices into the items given to the injected adapter. onViewCreated wires the action bar's
 * close button and the adapter's device and person click callbacks to view model navigation, then
 * attaches the adapter to the list; onDestroyView detaches it again.
 */
package com.galdenix.residential.ui.flex.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.widget.interactablerecyclerview.InteractableRecyclerView
import com.galdenix.residential.presentation.flex.connecteddevices.FlexConnectedDevicesViewModel
import com.galdenix.residential.ui.flex.connecteddevices.adapter.FlexConnectedDevicesAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import presentation.destination3.DevicePresentationDestination as PresentationDestination
import presentation.navigation.DataContextDestinationMapper
import flexmapping.FlexConnectedDeviceListStatePresentationToUiMapper
import javax.inject.Inject
import ui.providers.GroupedDeviceListMapper
import sorting.FlexConnectedDevicesViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class FlexDevicesFragment : Hilt_FlexDevicesFragment<ViewState, ErrorState>() {

    /**
     * Returns a color resource id, not a resolved color value.
     */
    fun backgroundColor(): Int {
        return R.color.white
    }

    override val layoutId: Int get() {
        return R.layout.flex_connected_fragment_device_list
    }

    @Inject
    override lateinit var destinationMapper: DataContextDestinationMapper

    /**
     * The default viewModels owner is this fragment, so the view model survives configuration
     * changes but not the fragment's removal.
     */
    private val viewModelDelegate by viewModels<FlexConnectedDevicesViewModel>()

    override val viewModel: FlexConnectedDevicesViewModel
        get() = viewModelDelegate

    override fun onViewStateChanged(viewState: ViewState) {
        // This cast is unchecked, so any other ViewState type throws ClassCastException here;
        // after it, viewState is smart-cast for the property reads below.
        viewState as FlexConnectedDevicesViewState
        // Only the number of devices reaches this mapper, so two lists of equal length always
        // produce the same visibility flags.
        val state = flexConnectedDeviceListStatePresentationToUiMapper.map(viewState.connectedDevices.count())
        // The empty-state view and the list are driven by separate flags, so whether exactly one
        // is visible depends entirely on the mapper.
        requireView().findViewById<View>(R.id.flex_connected_device_list_empty_state).visibility =
            if (state.trailingEnabled) View.VISIBLE else View.GONE
        requireView().findViewById<InteractableRecyclerView>(R.id.flex_connected_devices_list_container).visibility =
            if (state.leadingEnabled) View.VISIBLE else View.GONE
        // Items are set even while the empty state is showing, which keeps the adapter in step
        // with the latest state.
        devicesAdapter.setItems(flexConnectedDeviceListUiMapper.map(viewState.connectedDevices))
    }

    @Inject
    lateinit var flexConnectedDeviceListUiMapper: GroupedDeviceListMapper

    @Inject
    lateinit var flexConnectedDeviceListStatePresentationToUiMapper: FlexConnectedDeviceListStatePresentationToUiMapper

    @Inject
    lateinit var flexConnectedDevicesAdapter: FlexConnectedDevicesAdapter

    /**
     * Alias for the injected adapter; both names refer to the same instance.
     */
    private val devicesAdapter: FlexConnectedDevicesAdapter
        get() = flexConnectedDevicesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionAppBar>(R.id.flex_connected_device_list_action_bar).setOnActionListener(ActionBarListener(onCloseListener = {
            viewModel.navigateBack()
        }, onSaveListener = {}))

        devicesAdapter.apply {
            onDeviceItemClicked = { device ->

                viewModel.navigate(
                    PresentationDestination.DeviceDetailsPresentationDestination(
                        macAddress = device.macAddress
                    )
                )
            }

            onPersonIconClicked = { device ->
                viewModel.navigate(
                    PresentationDestination.PersonDetailsPresentationDestination(
                        deviceOwnerContext = if (device.personId.isEmpty().not()) {
                            DataContextPresentationModel.DeviceOwner.Person(device.personId)
                        } else {
                            DataContextPresentationModel.DeviceOwner.Location
                        }
                    )
                )
            }
        }

        requireView().findViewById<InteractableRecyclerView>(R.id.flex_connected_devices_list_container).apply {
            // Lets the RecyclerView skip a full relayout when item contents change, because its
            // own size does not depend on the adapter.
            setHasFixedSize(true)
            adapter = devicesAdapter
        }
    }

    override fun onDestroyView() {
        // The injected adapter can outlive this view, so clearing it drops the list's reference
        // before teardown; requireView still succeeds because the view has not been released yet.
        requireView().findViewById<InteractableRecyclerView>(R.id.flex_connected_devices_list_container).adapter = null
        super.onDestroyView()
    }

}
