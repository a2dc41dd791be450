/*
 * Shows the list of quarantined devices and opens a device's details when its row is tapped. The
 * injected adapter is attached to the RecyclerView in onViewCreated. Each view state from the view
 * model is mapped to UI items by the injected mapper and replaces the adapter's contents. Row
 * clicks hand back a MAC address, which becomes a DeviceDetails navigation request on the view
 * model, and the app bar's save action navigates back.
 */
package com.galdenix.residential.ui.devicelist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor as viewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.devicelist.viewmodel.QuarantinedDevicesListViewModel
import com.galdenix.residential.ui.devicelist.adapter.QuarantinedDevicesListAdapter
import com.galdenix.residential.ui.devicelist.mapper.QuarantinedDeviceListPresentationToUiMapper
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import devicenavigation.QuarantinedDevicesPresentationDestination
import app.ui.view.addDividers
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import garmenia.PresentationDestinationMapper
import app.sorting.QuarantinedDevicesListViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class QuarantinedDevicesFragment : Hilt_QuarantinedDevicesFragment<QuarantinedDevicesListViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var deviceListPresentationToUiMapper: QuarantinedDeviceListPresentationToUiMapper

    @Inject
    lateinit var quarantinedDevicesAdapter: QuarantinedDevicesListAdapter

    override val viewModel by viewModels<QuarantinedDevicesListViewModel>()

    /**
     * Layout resource returned for the base class to use.
     */
    override val layoutId = R.layout.fragment_quarantined_devices

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView cannot throw here, because onViewCreated only runs once the fragment's view
        // exists.
        val actionAppBar: ActionAppBar = requireView().findViewById(R.id.quarantined_devices_action_bar)
        actionAppBar.apply {
            setOnActionListener(NavigateBackListener())
            setBackgroundColor(viewThemeColor(R.color.still_100))
        }
        val recyclerView: RecyclerView = requireView().findViewById(R.id.quarantined_devices_list_view)
        recyclerView.apply {
            // Tells RecyclerView that item changes never alter its own size, so content updates
            // skip a full relayout of the list.
            setHasFixedSize(true)
            adapter = quarantinedDevicesAdapter
            addDividers(startMargin = R.dimen.list_item_divider_no_margin)
        }
        // The adapter reports only the tapped device's MAC address, and navigation is delegated to
        // the view model rather than done here.
        quarantinedDevicesAdapter.onDeviceItemClicked = { macAddress ->
            viewModel.navigate(QuarantinedDevicesPresentationDestination.DeviceDetails(macAddress))
        }
    }


    override fun onViewStateChanged(viewState: QuarantinedDevicesListViewState) {
        // The whole list is replaced from each state, so the adapter always mirrors the latest
        // quarantinedDevices.
        quarantinedDevicesAdapter.setItems(deviceListPresentationToUiMapper.map(viewState.quarantinedDevices))
    }

    inner class NavigateBackListener : ActionAppBar.ActionListener {
        /**
         * Left empty, so the menu action has no effect on this screen.
         */
        override fun onMenuClicked() {}

        /**
         * The app bar's navigation button goes back, and the action button does nothing.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }
    }
}
