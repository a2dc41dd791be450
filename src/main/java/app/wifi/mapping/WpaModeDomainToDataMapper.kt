package app.wifi.mapping

import app.wifi.model2.WpaMode
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import mapper.DomainMapper

/** Maps the domain WPA mode to the data layer's; both name the same modes. */
class WpaModeDomainToDataMapper : DomainMapper<WpaMode, WpaModeDataModel>() {

    override fun map(input: WpaMode): WpaModeDataModel =
        when (input) {
            WpaMode.Open -> WpaModeDataModel.Open
            WpaMode.Wpa1Wpa2 -> WpaModeDataModel.Wpa1Wpa2
            WpaMode.Wpa2 -> WpaModeDataModel.Wpa2
            WpaMode.Wpa3 -> WpaModeDataModel.Wpa3
            WpaMode.Wpa2Wpa3 -> WpaModeDataModel.Wpa2Wpa3
            WpaMode.Unknown -> WpaModeDataModel.Unknown
        }
}
