/*
 * Maps the three protocol TelroRa events back to domain protocols, reversing
 * NetworkProtocolDomainToPresentationMapper.
 */
package app.mapper.telrora

import mapper.DomainMapper
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import network.domain2.PortForwardingProtocol

class NetworkProtocolPresentationToDomainMapper :
    DomainMapper<TelroRaEvent, PortForwardingProtocol>() {
    override fun map(input: TelroRaEvent): PortForwardingProtocol {
        // Any other event reaches the else branch, which throws IllegalArgumentException naming
        // the event, so callers must pass only a chosen protocol.
        return when (input) {
            is TelroRaEvent.TelroRaEventThree -> PortForwardingProtocol.Udp
            is TelroRaEvent.TelroRaEventTwo -> PortForwardingProtocol.Tcp
            is TelroRaEvent.TelroRaEventOne -> PortForwardingProtocol.TcpAndUdp
            else -> throw IllegalArgumentException("No protocol chosen: $input")
        }
    }
}
