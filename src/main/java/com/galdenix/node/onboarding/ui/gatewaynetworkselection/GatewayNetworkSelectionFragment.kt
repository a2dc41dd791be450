/*
 * Shows the gateway's existing networks plus a trailing entry for creating a new one, and passes
 * the user's choice to the view model. Each view state is mapped item by item into UI models and
 * pushed to the injected adapter. The same state also sets the remembered selection and fills a
 * note text view. Row taps go straight to the view model, while the next button sends the
 * remembered selection. Rendering looks views up through requireView, so states must arrive only
 * while the view exists.
 */
package com.galdenix.node.onboarding.ui.gatewaynetworkselection

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.node.onboarding.presentation.gatewaynetworkselection.GatewayNetworkSelectionViewModel
import com.galdenix.node.onboarding.ui.gatewaynetworkselection.adapter.GatewayNetworkSelectionAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import navigation.mapper.NavigationDestinationMapper
import app.torlatix.GatewayNetworkItemMapper as GatewayNetworkPresentationToUiMapper
import gatewaymapper.GatewayNetworkToGatewaySelectionNoteMapper
import gateway.ui.model.GatewayNetworkUiModel
import gateway2.GatewayNetworkSelectionViewState
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class GatewayNetworkSelectionFragment : Hilt_GatewayNetworkSelectionFragment<GatewayNetworkSelectionViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_gateway_network_selection
    override val hasBackButton = true
    override val viewModel by viewModels<GatewayNetworkSelectionViewModel>()

    @Inject
    override lateinit var destinationMapper: NavigationDestinationMapper

    @Inject
    lateinit var gatewayNetworkSelectionAdapter: GatewayNetworkSelectionAdapter

    @Inject
    lateinit var gatewayNetworkPresentationToUiMapper: GatewayNetworkPresentationToUiMapper

    @Inject
    lateinit var gatewayNetworkToGatewaySelectionDescriptionMapper: GatewayNetworkToGatewaySelectionNoteMapper

    /**
     * Set on every render and read only by the next-button listener. It is null when the selected
     * index falls outside the list.
     */
    private var selectedItem: GatewayNetworkUiModel? = null

    override fun onViewStateChanged(viewState: GatewayNetworkSelectionViewState) {
        val uiTorlaTix = viewState.torlaTix
            .mapIndexed { index, network ->
                gatewayNetworkPresentationToUiMapper.map(
                    GatewayNetworkPresentationToUiMapper.MapperInput(
                        model = network,
                        itemIndex = index,
                        selectedIndex = viewState.selectedNetworkIndex
                    )
                )
            }
        // False exactly when the index equals the network count. For example, 3 networks with
        // index 3 select the appended entry at position 3.
        val isCreateNewNetworkEnabled = viewState.torlaTix.size != viewState.selectedNetworkIndex

        // The last entry stands for creating a new network; it is selected when the index points past the existing ones
        val finalUiNetworks = uiTorlaTix + GatewayNetworkUiModel(
            networkName = resources.getString(R.string.gateway_network_selection_new_wifi_name),
            deviceNames = "",
            networkPassword = "",
            usage = "",
            isSelected = !isCreateNewNetworkEnabled,
            usageColor = if (!isCreateNewNetworkEnabled) R.color.still_800 else R.color.secondary
        )

        gatewayNetworkSelectionAdapter.setItems(finalUiNetworks.toList())

        // Looked up in the list that includes the appended entry, so an index equal to the count
        // still finds it. A negative or larger index gives null and an empty name.
        selectedItem = finalUiNetworks.getOrNull(viewState.selectedNetworkIndex)
        val selectedNetworkName = selectedItem?.networkName ?: ""
        val gatewaySelectionNoteUiModel =
            gatewayNetworkToGatewaySelectionDescriptionMapper.map(
                GatewayNetworkToGatewaySelectionNoteMapper.GatewaySelectionUiModelInput(
                    torlaTix = viewState.torlaTix,
                    selectedIndex = viewState.selectedNetworkIndex,
                    selectedNetworkName = selectedNetworkName
                )
            )
        // Both the text and the visibility come from the note mapper's output for the same state.
        requireView().findViewById<TextView>(R.id.gateway_network_selection_note).text =
            gatewaySelectionNoteUiModel.selectionNote
        requireView().findViewById<TextView>(R.id.gateway_network_selection_note).visibility =
            if (!gatewaySelectionNoteUiModel.showSelectionNote) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached once here, and later renders only replace its items.
        requireView().findViewById<RecyclerView>(R.id.gateway_network_selection_list).adapter =
            gatewayNetworkSelectionAdapter
        requireView().findViewById<View>(R.id.gateway_network_selection_next_button)
            .setOnClickListener { viewModel.onNetworkSelectionNextAction(selectedItem) }
        // Row taps do not touch selectedItem directly. It changes only when a new view state is
        // rendered.
        gatewayNetworkSelectionAdapter.onGatewayNetworkClickedListener = { viewModel.onNetworkSelectionAction(it) }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
