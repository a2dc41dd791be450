/*
 * Chooses a presentation connection medium for each WifiOption. The when has no else branch, so
 * each of its four cases yields one medium.
 */
package app.mappers2

import app.mapping4.PresentationMapper
import app.person.model2.WifiOption
import devices.presentation.ConnectionMedium as ConnectionMediumPresentation

public class DevicesConnectionMediumMapper : PresentationMapper<WifiOption, ConnectionMediumPresentation>() {
    
    public override fun map(input: WifiOption): ConnectionMediumPresentation {
        return when (input) {
            // The mapping does not follow the names: an unspecified option means Ethernet and a
            // disabled option means MoCA.
            WifiOption.UnspecifiedWifiOption -> {
                ConnectionMediumPresentation.Ethernet
            }
            WifiOption.DisabledWifiOption -> {
                ConnectionMediumPresentation.MoCA
            }
            is WifiOption.Wifi -> {
                // Every Wifi instance maps to Wifi, whatever data it carries.
                ConnectionMediumPresentation.Wifi
            }
            WifiOption.UnknownWifiOption -> {
                ConnectionMediumPresentation.Unknown
            }
        }
    }
    
}
