/*
 * Shows the devices available for IP reservation. Each view state is mapped through the injected
 * mapper into UI models and submitted to the adapter, which diffs rows by MAC address.
 * onViewCreated wires the toolbar back action, the recycler's layout manager and adapter, and the
 * add-manually button to view model calls. onDestroyView detaches the adapter before the view is
 * torn down.
 */
package com.galdenix.wifi.ui.settings.deviceforipreservation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.valranor.contract.ViewState
import app.clicklistener.DeviceForBrareViaItemClickListener
import app.brarevia.DeviceForBrareViaViewState
import app.navigation.brarevia.BrareViaDestinationMapper
import app.signin.mapper.SignInInputMapper
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.deviceforipreservation.DeviceForBrareViaViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class DeviceForBrareViaFragment : Hilt_DeviceForBrareViaFragment<DeviceForBrareViaViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: BrareViaDestinationMapper

    @Inject
    lateinit var deviceForBrareViaPresentationToUiModelMapper: SignInInputMapper

    override val viewModel: DeviceForBrareViaViewModel by viewModels()

    /**
     * The adapter is created together with the fragment and outlives each of its views; its click
     * listener is built from this fragment.
     */
    private val adapter = DeviceBrareViaAdapter(DeviceForBrareViaItemClickListener(this))

    override val layoutId = R.layout.device_for_ip_reservation_fragment

    override fun onViewStateChanged(viewState: DeviceForBrareViaViewState) {
        // Every device is mapped on each state change, and submitList diffs the new list against
        // the previous one.
        adapter.submitList(viewState.devices.map(deviceForBrareViaPresentationToUiModelMapper::map))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.device_for_ip_reservation_fragment_toolbar)
            .setOnActionListener(ActionBarListener({ viewModel.navigateBack() }, {}))
        requireView().findViewById<RecyclerView>(R.id.device_for_ip_reservation_fragment_devices_recycler_view)
            .setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RecyclerView>(R.id.device_for_ip_reservation_fragment_devices_recycler_view)
            .setAdapter(adapter)
        requireView().findViewById<Button>(R.id.device_for_ip_reservation_fragment_add_manually_button)
            .setOnClickListener {
                viewModel.displayCreateInfo()
            }
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView let go of the fragment-scoped adapter. This
        // runs before super, while requireView can still return the view.
        requireView().findViewById<RecyclerView>(R.id.device_for_ip_reservation_fragment_devices_recycler_view)
            .setAdapter(null)
        super.onDestroyView()
    }
}
