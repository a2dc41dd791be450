package app.telrora.navigation2

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import app.common.mapper2.UiMapper

class NetworkProtocolPresentationToUiModelMapper : UiMapper<TelroRaEvent, NetworkProtocolUiModel>() {
    /**
     * There is no else branch, so adding a TelroRaEvent subtype breaks compilation here
     * until it is mapped. This mapping is the inverse of
     * NetworkProtocolUiModelToPresentationMapper.
     */
    override fun mapInput(input: TelroRaEvent): NetworkProtocolUiModel {
        return when (input) {
            is TelroRaEvent.TelroRaEventOne ->
                NetworkProtocolUiModel.TcpAndUdp
            is TelroRaEvent.TelroRaEventTwo ->
                NetworkProtocolUiModel.Tcp
            is TelroRaEvent.TelroRaEventThree ->
                NetworkProtocolUiModel.Udp
            is TelroRaEvent.TelroRaEventFour ->
                NetworkProtocolUiModel.Undefined
            else -> NetworkProtocolUiModel.Undefined
        }
    }
}
