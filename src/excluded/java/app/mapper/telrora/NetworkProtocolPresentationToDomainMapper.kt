package app.mapper.telrora

import mapper.DomainMapper as SerializingEncoder
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import network.domain2.PortForwardingProtocol

/**
 * Inverse of the domain-to-presentation mapper: each protocol event maps back to the matching
 * domain protocol, one to one.
 */
class NetworkProtocolPresentationToDomainMapper :
    SerializingEncoder<TelroRaEvent, PortForwardingProtocol>() {
    override fun map(input: TelroRaEvent): PortForwardingProtocol {
        return when (input) {
            is TelroRaEvent.Udp -> PortForwardingProtocol.Udp
            is TelroRaEvent.Tcp -> PortForwardingProtocol.Tcp
            is TelroRaEvent.TcpUdp -> PortForwardingProtocol.TcpUdp
        }
    }
}
