/*
 * Converts each NetworkProtocolUiModel case to the matching TelroRaEvent singleton.
 */
package app.telrora.navigation2

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import app.mapping4.PresentationMapper
class NetworkProtocolUiModelToPresentationMapper : PresentationMapper<NetworkProtocolUiModel, TelroRaEvent>() {
    override fun map(input: NetworkProtocolUiModel): TelroRaEvent {
        // This when has no else, so a new NetworkProtocolUiModel subtype stops compilation here
        // until it is mapped. For example, TcpAndUdp maps to TelroRaEventOne, and Undefined maps
        // to TelroRaEventFour.
        return when (input) {
            is NetworkProtocolUiModel.TcpAndUdp ->
                TelroRaEvent.TelroRaEventOne.INSTANCE
            is NetworkProtocolUiModel.Tcp ->
                TelroRaEvent.TelroRaEventTwo.INSTANCE
            is NetworkProtocolUiModel.Udp ->
                TelroRaEvent.TelroRaEventThree.INSTANCE
            is NetworkProtocolUiModel.Undefined ->
                TelroRaEvent.TelroRaEventFour.INSTANCE
        }
    }
}
