package app.mappers2

import app.mapping4.PresentationMapper
import app.person.model2.WifiOption
import devices.presentation.ConnectionMediumPresentation

public class DevicesConnectionMediumMapper : PresentationMapper<WifiOption, ConnectionMediumPresentation>() {
    
    /**
     * The when is exhaustive over WifiOption, so adding a variant breaks compilation here until
     * mapped.
     */
    public override fun map(input: WifiOption): ConnectionMediumPresentation {
        return when (input) {
            WifiOption.Unspecified -> {
                ConnectionMediumPresentation.UnspecifiedWifiOption
            }
            WifiOption.Disabled -> {
                ConnectionMediumPresentation.DisabledWifiOption
            }
            is WifiOption.Channel -> {
                ConnectionMediumPresentation.WifiChannel
            }
            WifiOption.Unknown -> {
                ConnectionMediumPresentation.UnknownWifiOption
            }
        }
    }
    
}
