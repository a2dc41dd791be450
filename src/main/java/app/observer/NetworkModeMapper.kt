/*
 * Converts a NetworkModeInput into a NetworkModeUiModel through a fixed one-to-one case table in
 * mapInput, the hook this class overrides from UiMapper.
 */
package app.observer

import app.common.mapper2.UiMapper
import app.settings2.NetworkModeInput
import com.galdenix.wifi.ui.settings.networkmode.model.NetworkModeUiModel

class NetworkModeMapper : UiMapper<NetworkModeInput, NetworkModeUiModel>() {

    override fun mapInput(input: NetworkModeInput): NetworkModeUiModel {
        // The when has no else branch, so it must cover every NetworkModeInput case, and a new
        // input case fails compilation until it is mapped here.
        return when (input) {
            NetworkModeInput.AutomaticMode -> NetworkModeUiModel.RouterOnlyMode
            NetworkModeInput.BradeVia -> NetworkModeUiModel.BridgeMode
            NetworkModeInput.BridgeMode -> NetworkModeUiModel.AutoBridgeMode
            NetworkModeInput.AccessPointMode -> NetworkModeUiModel.AutoBradeVia
            NetworkModeInput.UnknownMode -> NetworkModeUiModel.UndefinedMode
        }
    }
}
