/*
 * Builds the API setup-wifi request from request data, copying ssid and encryption key unchanged.
 */
package app.wifi.mapping2

import app.wifi.mapping.WpaModeDataToApiMapper
import com.galdenix.wifi.data.wifinetwork.model.SetupWiFiRequestApiModel as SetupWifiRequest
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import javax.inject.Inject
import util.reflect.DataMapper
import wifi.brabetec.data.SetupWifiRequestData

class GuestNetworkMapper @Inject constructor(
    private val wpaModeDataToApiMapper: WpaModeDataToApiMapper,
    private val personNetworkIdProvider: PersonNetworkIdProvider
) : DataMapper<SetupWifiRequestData, SetupWifiRequest>() {

    override fun mapToData(input: SetupWifiRequestData): SetupWifiRequest {
        personNetworkIdProvider.provideNetworkId()
        // An Unknown WPA mode is sent as null; any other mode is converted by the WPA data-to-API
        // mapper.
        return SetupWifiRequest(
            ssid = input.ssid,
            encryptionKey = input.encryptionKey,
            wpaMode = if (input.wpaMode is WpaModeDataModel.Unknown) null
            else wpaModeDataToApiMapper.map(input.wpaMode)
        )
    }
}
