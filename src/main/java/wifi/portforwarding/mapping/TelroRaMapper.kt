/*
 * Maps a port-forwarding detail domain model to its presentation model. The name and both ports
 * are copied as they are, and the protocol is converted by the injected NetworkProtocolMapper.
 */
package wifi.portforwarding.mapping

import app.settings.portforwarding.PortForwardingDetailsPresentationModel
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import app.mapping4.PresentationMapper
import network.domain2.PortForwardingDetailsDomainModel

class TelroRaMapper(
    private val networkProtocolDomainToPresentationModelMapper: NetworkProtocolMapper,
) : PresentationMapper<Any, PortForwardingDetailsPresentationModel>() {
    override fun map(input: Any): PortForwardingDetailsPresentationModel {
        // A non-PortForwardingDetailsDomainModel input throws ClassCastException.
        input as PortForwardingDetailsDomainModel
        val name = input.name
        val internalPort = input.internalPort
        val externalPort = input.externalPort
        val protocol = networkProtocolDomainToPresentationModelMapper.toPresentation(input.protocol)
        // Named arguments keep internal and external ports from being swapped, even though they
        // are read in the other order.
        return PortForwardingDetailsPresentationModel(
            name = name,
            externalPort = externalPort,
            internalPort = internalPort,
            protocol = protocol,
        )
    }
}
