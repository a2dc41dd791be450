/*
 * Maps a data-layer connection medium to the WifiOption used by person models. Frequency and
 * channel are copied only for Wi-Fi.
 */
package app.device.mapper3

import app.person.model2.WifiOption
import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import mapper.DomainMapper

class ConnectionMediumDomainMapper :
    DomainMapper<ConnectionMediumDataModel, WifiOption>() {

    override fun map(input: ConnectionMediumDataModel): WifiOption {
        // Wi-Fi values pass through untouched, so the defaults set by ConnectionMediumMapper reach
        // WifiOption as they are: an empty band and channel -1.
        return when (input) {
            ConnectionMediumDataModel.Ethernet -> WifiOption.UnspecifiedWifiOption
            is ConnectionMediumDataModel.Wifi -> WifiOption.Wifi(
                frequency = input.frequency,
                channel = input.channel
            )
            ConnectionMediumDataModel.MoCA -> WifiOption.DisabledWifiOption
            ConnectionMediumDataModel.Unknown -> WifiOption.UnknownWifiOption
        }
    }
}
