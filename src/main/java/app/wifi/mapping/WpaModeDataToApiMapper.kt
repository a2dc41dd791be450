/*
 * Converts data-layer WPA modes into the API enum one to one. Every named mode has a wire value,
 * and the mapping has no fallback branch.
 */
package app.wifi.mapping

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import util.reflect.DataMapper

/** Maps the data layer's WPA mode to its wire name; Unknown has none. */
class WpaModeDataToApiMapper : DataMapper<WpaModeDataModel, WpaModeApiModel>() {

    override fun mapToData(input: WpaModeDataModel): WpaModeApiModel =
        when (input) {
            WpaModeDataModel.Open -> WpaModeApiModel.OPEN
            WpaModeDataModel.Wpa1Wpa2 -> WpaModeApiModel.WPA1_WPA2
            WpaModeDataModel.Wpa2 -> WpaModeApiModel.WPA2
            WpaModeDataModel.Wpa3 -> WpaModeApiModel.WPA3
            WpaModeDataModel.Wpa2Wpa3 -> WpaModeApiModel.WPA2_WPA3
            // Unknown has no API counterpart, so callers must resolve the mode before sending.
            // Passing Unknown throws instead of sending a guessed value.
            WpaModeDataModel.Unknown -> throw IllegalArgumentException("Unknown WPA mode has no API value")
        }
}
