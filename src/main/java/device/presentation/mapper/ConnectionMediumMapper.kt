/*
 * Turns a domain connection option plus its signal strength into a ConnectionMedium for display.
 * An unspecified option becomes Ethernet. A Wifi option becomes Wifi with a formatted band, the
 * channel as text and a strength from ConnectionStrengthMapper. Any other option becomes NoMedium.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import app.person.model2.WifiOption
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import device.presentation2.ConnectionMedium

class ConnectionMediumMapper(private val connectionStrengthDomainToPresentationMapper: ConnectionStrengthMapper) : PresentationMapper<ConnectionMediumMapper.MapperInput, ConnectionMedium>() {

    data class MapperInput(
        val connectionMediumDomainModel: WifiOption,
        val signalStrength: ConnectionStrengthType,
        val drawConnection: Boolean
    )

    override fun map(input: MapperInput) = with(input) {
        /**
         * This is an equality check on the unspecified option, which counts as wired;
         * signalStrength is ignored in this branch.
         */
        if (connectionMediumDomainModel == WifiOption.UnspecifiedWifiOption) {
            ConnectionMedium.Ethernet(
                drawConnection = drawConnection
            )
        } else if (connectionMediumDomainModel is WifiOption.Wifi) {
            // The whole word after the number is replaced, so "5GHz" and "5 GHz" both come out as
            // "5 GHz".
            ConnectionMedium.Wifi(
                // Rewrites the unit after the band number, e.g. "2.4G" -> "2.4 GHz"
                frequency = connectionMediumDomainModel.frequency.replace(regex = Regex("(?<=\\d(\\.\\d)?)\\s?(\\w+)"), " GHz"),
                channel = connectionMediumDomainModel.channel.toString(),
                connectionStrength = connectionStrengthDomainToPresentationMapper.toPresentation(signalStrength),
                drawConnection = drawConnection
            )
        } else {
            // NoMedium carries no drawConnection flag.
            ConnectionMedium.NoMedium
        }
    }
}
