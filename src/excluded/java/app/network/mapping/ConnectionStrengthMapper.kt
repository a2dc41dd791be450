package app.network.mapping

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import nodes.summary.presentation.ConnectionStrength

class ConnectionStrengthMapper : PresentationMapper<ConnectionStrengthType, ConnectionStrength>() {
    /**
     * Two domain values share one presentation value: Ethernet and Fair both map to VariantE. The
     * reverse mapping is not one-to-one.
     */
    override fun map(input: ConnectionStrengthType): ConnectionStrength =
            when (input) {
                ConnectionStrengthType.Excellent -> ConnectionStrength.VariantB
                ConnectionStrengthType.Bad -> ConnectionStrength.VariantD
                ConnectionStrengthType.Weak -> ConnectionStrength.VariantC
                // Nodes mapped to VariantF are sorted last in GatewayPresentationModelMapper.
                ConnectionStrengthType.Disabled -> ConnectionStrength.VariantF
                ConnectionStrengthType.Good -> ConnectionStrength.VariantA
                ConnectionStrengthType.Ethernet -> ConnectionStrength.VariantE
                ConnectionStrengthType.Fair -> ConnectionStrength.VariantE
            }
}
