package app.wifi.mapping

import app.wifi.model2.WpaMode
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel

/** Maps the data layer's WPA mode to the domain's; a network with no mode yet is Unknown. */
class WpaModeDataToDomainMapper {

    fun map(input: WpaModeDataModel?): WpaMode =
        when (input) {
            WpaModeDataModel.Open -> WpaMode.Open
            WpaModeDataModel.Wpa1Wpa2 -> WpaMode.Wpa1Wpa2
            WpaModeDataModel.Wpa2 -> WpaMode.Wpa2
            WpaModeDataModel.Wpa3 -> WpaMode.Wpa3
            WpaModeDataModel.Wpa2Wpa3 -> WpaMode.Wpa2Wpa3
            else -> WpaMode.Unknown
        }
}
