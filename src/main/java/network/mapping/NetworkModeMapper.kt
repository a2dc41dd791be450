/*
 * Maps the device's network mode type onto the network mode input the settings screen uses.
 */
package network.mapping

import app.mapping4.PresentationMapper
import app.settings2.NetworkModeInput
import network.domain2.NetworkModeType

class NetworkModeMapper : PresentationMapper<NetworkModeType, NetworkModeInput>() {

    override fun map(data: NetworkModeType): NetworkModeInput {
        // The when covers every mode without an else, so a new mode type breaks the build here;
        // Mesh becomes BradeVia and Extender becomes UnknownMode.
        return when (data) {
            NetworkModeType.Router -> NetworkModeInput.AutomaticMode
            NetworkModeType.AccessPoint -> NetworkModeInput.AccessPointMode
            NetworkModeType.Bridge -> NetworkModeInput.BridgeMode
            NetworkModeType.Mesh -> NetworkModeInput.BradeVia
            NetworkModeType.Extender -> NetworkModeInput.UnknownMode
        }
    }
}
