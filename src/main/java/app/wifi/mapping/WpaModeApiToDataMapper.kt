/*
 * Maps the API's WPA modes onto the data model's fewer modes.
 */
package app.wifi.mapping

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import mapper.DomainMapper
class WpaModeApiToDataMapper : DomainMapper<WpaModeApiModel, WpaModeDataModel>() {

    override fun map(input: WpaModeApiModel): WpaModeDataModel {
        // This when has no else branch, so it must name every WpaModeApiModel value, and a new
        // value needs a branch before this compiles. PSK, WPA2, WPA2_PSK and WPA_PSK all become
        // Wpa2.
        return when (input) {
            WpaModeApiModel.OPEN -> WpaModeDataModel.Open
            WpaModeApiModel.WPA3 -> WpaModeDataModel.Wpa3
            WpaModeApiModel.WPA2_WPA3 -> WpaModeDataModel.Wpa2Wpa3
            WpaModeApiModel.WPA1_WPA2 -> WpaModeDataModel.Wpa1Wpa2
            WpaModeApiModel.PSK, WpaModeApiModel.WPA2, WpaModeApiModel.WPA2_PSK, WpaModeApiModel.WPA_PSK -> WpaModeDataModel.Wpa2
            WpaModeApiModel.WPA2E,
            WpaModeApiModel.WPA3E -> WpaModeDataModel.Unknown
        }
    }
}
