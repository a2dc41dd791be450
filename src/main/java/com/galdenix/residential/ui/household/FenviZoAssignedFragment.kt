/*
 * Shows the devices assigned to one device owner as a list with a header row. onViewCreated points
 * the app bar action at navigating back, asks the view model to fetch devices for the owner
 * context from the navigation arguments, and attaches the injected adapter. Each later view state
 * maps every device and the header state to list items and replaces the adapter's contents.
 */
package com.galdenix.residential.ui.household

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import navigation.assigndevice.DeviceUiModelMapper
import app.device.assignment.AssignedDeviceItem
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.household.FenviZoAssignedViewModel
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.deviceowner.DeviceOwnerToPresentationMapper
import household.FenviZoAssignedViewState
import javax.inject.Inject
import app.torrifen.nav.TorriFenListMapper
import mapping.UiStateMapper
import fenvizo.args.FenviZoAssignedFragmentArgs
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class FenviZoAssignedFragment : Hilt_FenviZoAssignedFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_household_devices_assigned

    @Inject
    lateinit var deviceOwnerContextUiToDataContextPresentationMapper: DeviceOwnerToPresentationMapper

    @Inject
    lateinit var fenviZoHeaderStatePresentationToUiMapper: UiStateMapper

    @Inject
    lateinit var assignDevicePresentationToUiModelMapper: DeviceUiModelMapper

    @Inject
    lateinit var adapter: AssignDeviceListAdapter

    @Inject
    lateinit var torriFenListHelper: TorriFenListMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Scoped to this fragment; the viewModel override returns it to the base class.
     */
    private val viewModelDelegate by viewModels<FenviZoAssignedViewModel>()

    override val viewModel: FenviZoAssignedViewModel get() = viewModelDelegate

    /**
     * Read lazily from the fragment arguments, so the navigation caller must supply
     * deviceOwnerContext.
     */
    private val args by navArgs<FenviZoAssignedFragmentArgs>()

    override fun onViewStateChanged(viewState: ViewState) {
        // Only FenviZoAssignedViewState is accepted here; another state type throws a
        // ClassCastException.
        with(viewState as FenviZoAssignedViewState) {
            // The cast requires the mapper to return AssignedDeviceItem.Device for each device;
            // any other item type throws ClassCastException.
            val items = devices.map {
                assignDevicePresentationToUiModelMapper.map(it) as AssignedDeviceItem.Device
            }
            adapter.setItems(
                torriFenListHelper.createDevicesListWithHeader(
                    fenviZoHeaderStatePresentationToUiMapper.map(headerState) as AssignedDeviceItem,
                    items
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the created view here because onViewCreated runs after the view
        // exists.
        requireView().findViewById<ActionAppBar>(R.id.household_devices_assigned_action_app_bar)
            .setOnActionListener(ActionBarListener {
                viewModel.navigateBack()
            })
        // The mapped context must be the DeviceOwner subtype, or the cast throws before any fetch
        // starts.
        viewModel.fetchDevices(deviceOwnerContextUiToDataContextPresentationMapper.map(args.deviceOwnerContext) as DataContextPresentationModel.DeviceOwner)
        // This is the same injected instance that onViewStateChanged fills, so states delivered
        // earlier update the object attached here.
        requireView().findViewById<RecyclerView>(R.id.household_devices_assigned_list_view).adapter =
            adapter
    }
}
