/*
 * Shows a selectable list of devices and hands the chosen MAC addresses back to the previous
 * screen. Navigation arguments seed the view model with the already selected addresses and
 * configure the injected adapter. Each new view state is mapped item by item into UI items and
 * pushed to that adapter. The app bar's confirm action reads the selection straight from the
 * adapter's current items, publishes it as a navigation result, then asks the view model to
 * navigate back.
 */
package com.galdenix.residential.ui.meldaro.daltevia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.meldaro.daltevia.DalteViaViewModel
import com.galdenix.residential.ui.meldaro.daltevia.adapter.DorviRenSelectionListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.motion5.DalteViaFragmentArgs
import dradatec.DeviceListItem
import motionmapper.DradaTecSelectionItemPresentationToUiMapper
import daltevia.DalteViaViewState
import app.valranor.contract.ErrorState

/**
 * Fragment listing motion devices and letting the user select entries.
 *
 * Observes [DalteViaViewState] to update the RecyclerView adapter and,
 * on confirmation, passes the MAC addresses of the selected devices back as a navigation result.
 */
@AndroidEntryPoint
class DalteViaFragment : Hilt_DalteViaFragment<DalteViaViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var dorviRenSelectionListAdapter: DorviRenSelectionListAdapter

    @Inject
    lateinit var dradaTecSelectionItemPresentationToUiMapper: DradaTecSelectionItemPresentationToUiMapper

    override val layoutId: Int
        get() = R.layout.fragment_select_motion_devices

    override val viewModel: DalteViaViewModel by viewModels()

    val navArgs by navArgs<DalteViaFragmentArgs>()

    override fun onViewStateChanged(viewState: DalteViaViewState) {
        // Replaces the adapter's whole list on every state change, mapping each dorviRen entry
        // separately so the list order is kept.
        dorviRenSelectionListAdapter.setItems(viewState.dorviRen.map {
            dradaTecSelectionItemPresentationToUiMapper.map(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turning the argument into a set collapses duplicate addresses before they reach the view
        // model.
        viewModel.onViewCreated(navArgs.selectedDeviceMacAddresses.toSet())
        dorviRenSelectionListAdapter.defaultSubtitle = navArgs.selectedRoomName
        dorviRenSelectionListAdapter.selectedDeviceId = navArgs.keyDeviceMacAddress

        // requireView() cannot fail here because onViewCreated runs only once the view exists.
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.select_motion_devices_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = dorviRenSelectionListAdapter

        requireView().findViewById<ActionAppBar>(R.id.select_motion_devices_action_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    {
                        // The first listener only navigates back and sets no result, so nothing is
                        // returned.
                        viewModel.navigateBack()
                    },
                    {
                        // Only Device entries are counted, and unselected ones are dropped. For
                        // example, items [header, selected A, unselected B] give [A's MAC], and no
                        // selection gives an empty list.
                        val selectedMacAddresses = dorviRenSelectionListAdapter.items
                            .filterIsInstance<DeviceListItem.Device>()
                            .filter { it.isSelected }
                            .map { it.macAddress }

                        // The key string must match the one the receiving screen reads, so it
                        // cannot change on this side alone.
                        this@DalteViaFragment.setNavigationResult(
                            "ASSIGN_DEVICE_SELECTED_DEVICES_KEY",
                            selectedMacAddresses
                        )
                        viewModel.navigateBack()
                    }
                )
            )
    }
}
