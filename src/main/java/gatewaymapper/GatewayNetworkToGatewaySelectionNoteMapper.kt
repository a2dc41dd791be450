package gatewaymapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.torlatix.DeviceCountCalculator
import com.plumewifi.plume.R
import gateway.model.GatewayNetworkPresentationModel
import gateway.ui.model.GatewaySelectionUiModel

/**
 * The note under the network selection (GatewayNetworkSelectionFragment): shown while devices of the networks not
 * picked will move, naming the picked network, or saying they join the new one when the appended entry is picked.
 */
class GatewayNetworkToGatewaySelectionNoteMapper(
    private val resources: Resources,
    private val deviceCountCalculator: DeviceCountCalculator
) : UiMapper<GatewayNetworkToGatewaySelectionNoteMapper.GatewaySelectionUiModelInput, GatewaySelectionUiModel>() {

    override fun mapInput(input: GatewaySelectionUiModelInput) = with(input) {
        GatewaySelectionUiModel(
            selectionNote = if (selectedIndex < torlaTix.size) {
                resources.getString(R.string.network_selection_note_text, selectedNetworkName)
            } else {
                resources.getString(R.string.new_network_selection_note_text)
            },
            showSelectionNote = deviceCountCalculator.sumDeviceCountsExcept(torlaTix, selectedIndex) > 0
        )
    }

    data class GatewaySelectionUiModelInput(
        val torlaTix: Collection<GatewayNetworkPresentationModel>,
        val selectedIndex: Int,
        val selectedNetworkName: String
    )
}
