/*
 * Builds a data-layer connection medium from a nullable API medium plus an optional frequency band
 * and channel. The three are bundled in MapperInput so the single-input map can read them
 * together.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.ConnectionMediumApiModel
import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import mapper.DomainMapper
class ConnectionMediumMapper :
    DomainMapper<ConnectionMediumMapper.MapperInput, ConnectionMediumDataModel>() {

    override fun map(input: MapperInput): ConnectionMediumDataModel {
        // A null medium, or any constant not listed, falls to else and becomes Unknown.
        return when (input.connectionMediumApiModel) {
            ConnectionMediumApiModel.ETHERNET -> ConnectionMediumDataModel.Ethernet
            // Missing Wi-Fi details get defaults. For example, (WIFI, null, null) gives
            // Wifi(frequency = "", channel = -1).
            ConnectionMediumApiModel.WIFI -> ConnectionMediumDataModel.Wifi(
                frequency = input.frequencyBand.orEmpty(),
                channel = input.channel ?: -1
            )
            ConnectionMediumApiModel.MOCA -> ConnectionMediumDataModel.MoCA
            else -> ConnectionMediumDataModel.Unknown
        }
    }

    data class MapperInput(
        val connectionMediumApiModel: ConnectionMediumApiModel?,
        val frequencyBand: String?,
        val channel: Int?
    )
}
