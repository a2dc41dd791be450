/*
 * Shows a list of network protocols so the user can pick one, and sends the choice back to the
 * previous screen. Two injected mappers convert between the view model's protocol type and the
 * list's UI model in both directions. On view creation the view model gets the protocol passed in
 * the navigation arguments, and list clicks are forwarded to the view model. Each view state
 * replaces the adapter's selection and items. A SetProtocolResult command is sent back as a
 * navigation result, and other commands go to the base class.
 */
package com.galdenix.wifi.ui.settings.advancedsettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import com.galdenix.wifi.presentation.settings.advancedsettings.NetworkProtocolSelectorViewModel
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import com.galdenix.wifi.ui.settings.advancedsettings.adapter.ProtocolsAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import ui.settings.callbacks.NetworkProtocolSelectorFragmentArgs as NetworkProtocolSelectorArgs
import app.settings2.TelroRaResult
import app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper
import app.telrora.navigation2.NetworkProtocolUiModelToPresentationMapper
import app.settings.viewstate.NetworkProtocolSelectorViewState

@AndroidEntryPoint
class NetworkProtocolSelectorFragment : Hilt_NetworkProtocolSelectorFragment<NetworkProtocolSelectorViewState, TelroRaResult>() {

    /**
     * Converts view model protocols to list items, for view state updates and for the returned
     * result.
     */
    @Inject
    lateinit var networkProtocolPresentationToUiModelMapper: NetworkProtocolPresentationToUiModelMapper

    /**
     * Converts list items back to view model protocols, for the starting argument and for each
     * click.
     */
    @Inject
    lateinit var networkProtocolUiToPresentationModelMapper: NetworkProtocolUiModelToPresentationMapper

    override val viewModel: NetworkProtocolSelectorViewModel by viewModels()
    override val layoutId = R.layout.fragment_network_protocol_selector

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Navigation arguments; their protocol is the selection the screen starts with.
     */
    private val args by navArgs<NetworkProtocolSelectorArgs>()

    @Inject
    lateinit var protocolsAdapter: ProtocolsAdapter

    override fun onDialogCommand(dialogCommand: TelroRaResult) {
        when (dialogCommand) {
            is TelroRaResult.SetProtocolResult -> {
                // Sends the chosen protocol to the previous destination as a UI model under this
                // key, so the reader must use the same key.
                setNavigationResult(
                    key = "network_protocol_value",
                    result = dialogCommand.protocol.toProtocolUiModel()
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewStateChanged(viewState: NetworkProtocolSelectorViewState) {
        // The selection comes from the state's current protocol, not from the last click, so only
        // the view model changes what is marked.
        protocolsAdapter.selectedProtocol = viewState.currentProtocol.toProtocolUiModel()
        val data = viewState.protocols.map { it.toProtocolUiModel() }
        protocolsAdapter.setItems(data)
    }

    // Maps a presentation protocol to the model shown in the list.
    private fun TelroRaEvent.toProtocolUiModel(): NetworkProtocolUiModel =
        networkProtocolPresentationToUiModelMapper.map(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up first, then given the starting protocol from the arguments.
        viewModel.onViewCreated()
        viewModel.onUpdateCurrentProtocol(
            networkProtocolUiToPresentationModelMapper.map(args.protocol)
        )

        // Only closing is handled here, and it asks the view model to navigate back.
        requireView().findViewById<ActionAppBar>(R.id.select_protocol_action_app_bar)
            .setOnActionListener(ActionBarListener(onCloseListener = {
                viewModel.navigateBack()
            }, onSaveListener = {}))

        protocolsAdapter.onItemClickedListener = { protocol ->
            viewModel.onProtocolSelectedAction(networkProtocolUiToPresentationModelMapper.map(protocol))
        }

        requireView().findViewById<RecyclerView>(R.id.select_protocol_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            // The RecyclerView's own size does not change when the adapter's items change.
            setHasFixedSize(true)
            adapter = protocolsAdapter
        }
    }

}
