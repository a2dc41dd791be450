/*
 * Builds the display model for one entry of the network-selection list from the entry and its
 * position. An existing monitor-control network keeps its own SSID and password, while the default
 * entry gets a localized new-network name and an empty password. In both cases the entry is
 * selected only when itemIndex equals selectedIndex, and the same test picks the highlight color.
 */
package app.networkselection.ui

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.monitor.control.MonitorControlModeNetworkSelectionUiModel
import app.wifi.network.MonitorModeWifiNetworkItem
import com.plumewifi.plume.R

class NetworkSelectionUiMapper(
    private val resources: Resources,
) : UiMapper<
    NetworkSelectionUiMapper.MapperInput,
    MonitorControlModeNetworkSelectionUiModel,
    >() {

    /**
     * Example: itemIndex 2 with selectedIndex 2 gives a selected entry colored still_800, while
     * selectedIndex 3 gives an unselected entry colored secondary.
     */
    data class MapperInput(
        val model: MonitorModeWifiNetworkItem,
        val itemIndex: Int,
        val selectedIndex: Int,
    )

    override fun mapInput(input: MapperInput): MonitorControlModeNetworkSelectionUiModel {
        return when (val model = input.model) {
            is MonitorModeWifiNetworkItem.ExistingMonitorControlModeNetwork -> MonitorControlModeNetworkSelectionUiModel(
                networkName = model.ssid,
                password = model.password,
                isSelected = input.itemIndex == input.selectedIndex,
                selectedNetworkColor = if (input.itemIndex == input.selectedIndex) R.color.still_800 else R.color.secondary,
                description = resources.getString(R.string.network_selection_note_text, model.ssid),
            )

            MonitorModeWifiNetworkItem.DefaultNetwork -> MonitorControlModeNetworkSelectionUiModel(
                networkName = resources.getString(R.string.gateway_network_selection_new_wifi_name),
                password = "",
                isSelected = input.itemIndex == input.selectedIndex,
                selectedNetworkColor = if (input.itemIndex == input.selectedIndex) R.color.still_800 else R.color.secondary,
                description = resources.getString(R.string.new_network_selection_note_text),
            )
        }
    }
}
