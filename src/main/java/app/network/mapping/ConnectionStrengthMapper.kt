package app.network.mapping

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import nodes.summary.presentation.ConnectionStrengthPresentationModel as ConnectionStrength

class ConnectionStrengthMapper : PresentationMapper<ConnectionStrengthType, ConnectionStrength>() {
    /**
     * Each domain strength maps to the presentation strength of the same name; not connected
     * maps to Offline.
     */
    override fun map(input: ConnectionStrengthType): ConnectionStrength =
            when (input) {
                ConnectionStrengthType.EXCELLENT -> ConnectionStrength.Excellent
                ConnectionStrengthType.POOR -> ConnectionStrength.Poor
                ConnectionStrengthType.CALCULATING -> ConnectionStrength.Calculating
                // Nodes mapped to Offline are sorted last in GatewayPresentationModelMapper.
                ConnectionStrengthType.NOT_CONNECTED -> ConnectionStrength.Offline
                ConnectionStrengthType.GOOD -> ConnectionStrength.Good
                ConnectionStrengthType.UNKNOWN -> ConnectionStrength.Unknown
                ConnectionStrengthType.FAIR -> ConnectionStrength.Fair
            }
}
