/*
 * Turns one gateway network, with its own index and the selected index, into a row UI model that
 * shows joined device names, a pluralised device count and selection styling.
 */
package app.torlatix

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import gateway.model.GatewayNetworkPresentationModel as GatewayNetwork
import gateway.ui.model.GatewayNetworkUiModel

class GatewayNetworkItemMapper(
    private val resources: Resources
) : UiMapper<GatewayNetworkItemMapper.MapperInput, GatewayNetworkUiModel>() {

    override fun mapInput(input: MapperInput): GatewayNetworkUiModel = with(input) {
        // Names are joined with ", ". The size is passed twice: once to choose the plural form and
        // once as its format argument.
        GatewayNetworkUiModel(
            networkName = model.name,
            deviceNames = model.deviceNames.joinToString(),
            networkPassword = model.password,
            usage = resources.getQuantityString(
                R.plurals.gateway_network_selection_devices_count,
                model.deviceNames.size,
                model.deviceNames.size
            ),
            isSelected = itemIndex == selectedIndex,
            usageColor = if (itemIndex == selectedIndex) R.color.still_800 else R.color.secondary
        )
    }

    /**
     * Selection is an index comparison, so both indexes must come from the same list ordering.
     */
    data class MapperInput(val model: GatewayNetwork, val itemIndex: Int, val selectedIndex: Int)
}
