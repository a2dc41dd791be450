/*
 * Renders one of two modes from a `MonitorControlModeNetworksViewState`: a list of Wifi networks
 * with a description of the selected one, or an edit form with name and password inputs. The view
 * state's `editNetworkDetails` flag picks the mode, and `selectedNetworkIndex` picks which network
 * is described or prefilled. The user acts through the view model: a tap on a list item sends its
 * index, the primary button sends both input texts and the secondary button signs out. Every view
 * is looked up through `requireView()` each time it is needed, so no view references are held
 * between calls.
 */
package com.galdenix.node.onboarding.ui.monitormodenetworkselection

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.presentation.monitormodenetworkselection.MonitorControlModeNetworksViewModel
import com.galdenix.node.onboarding.ui.monitormodenetworkselection.adapter.MonitorControlModeNetworkSelectionAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.monitor.control.MonitorControlModeNetworkSelectionUiModel
import app.monitor.MonitorControlModeNetworksViewState
import app.wifi.network.MonitorModeWifiNetworkItem
import app.networkselection.ui.NetworkSelectionUiMapper
import app.ui.view2.gone
import app.ui.view2.visible
import extensions.setEnabledState as setViewEnabledState
import app.valranor.contract.ViewState

/**
 * Displays the list of Wifi networks for monitor control mode and lets the user edit the details of the selected one.
 */
@AndroidEntryPoint
class MonitorControlModeNetworksFragment : Hilt_MonitorControlModeNetworksFragment<ViewState, ErrorState>() {

    override val viewModel: MonitorControlModeNetworksViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_monitor_control_mode_networks

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var monitorControlModeNetworkPresentationToUiMapper: NetworkSelectionUiMapper

    @Inject
    lateinit var networkSelectionAdapter: MonitorControlModeNetworkSelectionAdapter

    override fun onViewStateChanged(viewState: ViewState) {
        // Throws `ClassCastException` if any other `ViewState` type is delivered.
        viewState as MonitorControlModeNetworksViewState
        val primaryButton = requireView().findViewById<TextView>(R.id.monitor_control_mode_networks_primary_button)
        // The button is enabled only when at least one network is present.
        primaryButton.setViewEnabledState(viewState.monitorModeWifiNetworks.isNotEmpty())

        // Edit mode hides the list and shows the details container; the other branch does the
        // reverse, so only one of them is visible at a time.
        if (viewState.editNetworkDetails) {
            networkList.gone()
            requireView().findViewById<LinearLayout>(R.id.monitor_control_mode_network_details_container).visible()
            secondaryButton.text = getString(R.string.action_back)

            // Every index but the last one refers to an existing network whose details are prefilled
            if (viewState.selectedNetworkIndex != viewState.monitorModeWifiNetworks.size - 1) {
                // All networks are mapped, and only the item at the selected index is used.
                val networkItems = buildNetworkItems(
                    networks = viewState.monitorModeWifiNetworks,
                    selectedIndex = viewState.selectedNetworkIndex
                )
                val item = networkItems[viewState.selectedNetworkIndex]
                wifiNameInput.text = item.networkName
                wifiNameInput.requestFocus()
                wifiPasswordInput.text = item.password
                val text = getString(
                    R.string.network_selection_existing_network_note_text,
                    item.networkName
                )
                setNetworkDescription(text)
            } else {
                wifiNameInput.text = ""
                wifiPasswordInput.text = ""
                setNetworkDescription("")
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.monitor_control_mode_network_details_container).gone()
            networkList.visible()
            secondaryButton.text = getString(R.string.action_sign_out)

            val networkItems = buildNetworkItems(
                networks = viewState.monitorModeWifiNetworks,
                selectedIndex = viewState.selectedNetworkIndex
            )
            // `toList()` hands the adapter its own copy of the mapped list.
            networkSelectionAdapter.setItems(networkItems.toList())

            // An index outside the list, such as -1 or the list size, or an item without a
            // description, falls back to the new-network note.
            val description = networkItems.getOrNull(viewState.selectedNetworkIndex)
                ?.description
                ?: getString(R.string.new_network_selection_note_text)

            setNetworkDescription(description)
        }
    }

    /**
     * Each network is mapped with its position and the selected index, so the mapper can tell
     * whether that item is selected. Items keep the iteration order of the collection.
     */
    private fun buildNetworkItems(
        networks: Collection<MonitorModeWifiNetworkItem>,
        selectedIndex: Int
    ): List<MonitorControlModeNetworkSelectionUiModel> {
        return networks.mapIndexed { index, network ->
            monitorControlModeNetworkPresentationToUiMapper.map(
                NetworkSelectionUiMapper.MapperInput(
                    model = network,
                    itemIndex = index,
                    selectedIndex = selectedIndex
                )
            )
        }
    }

    private fun setNetworkDescription(description: String) {
        requireView().findViewById<TextView>(R.id.monitor_control_mode_networks_description)
            .text = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        networkList.adapter = networkSelectionAdapter
        networkSelectionAdapter.apply {
            // Forwards the tapped item's index to the view model unchanged.
            onNetworkClickedListener = { index -> viewModel.onNetworkSelection(index) }
        }

        // Sends the current name and password texts as they are at the moment of the click.
        requireView().findViewById<TextView>(R.id.monitor_control_mode_networks_primary_button)
            .setOnClickListener { viewModel.updateDefaultWifiNetworkDetails(wifiNameInput.text, wifiPasswordInput.text) }

        // Set once per view creation; the label changes with the mode but this listener does not.
        secondaryButton.setOnClickListener { viewModel.signOut() }
    }

    /**
     * These getters call `requireView()`, so they throw `IllegalStateException` if used when the
     * fragment has no view.
     */
    private val networkList
        get() = requireView().findViewById<RecyclerView>(R.id.network_selection_list)

    private val wifiNameInput
        get() = requireView().findViewById<InputFieldView>(R.id.monitor_control_mode_networks_input_wifi_name)

    private val wifiPasswordInput
        get() = requireView().findViewById<InputFieldView>(R.id.monitor_control_mode_networks_input_wifi_password)

    private val secondaryButton
        get() = requireView().findViewById<TextView>(R.id.monitor_control_mode_networks_secondary_button)
}
