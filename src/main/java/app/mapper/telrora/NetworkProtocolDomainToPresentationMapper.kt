/*
 * Maps each domain port forwarding protocol to a singleton TelroRa event: UDP to event three, TCP
 * to event two, TCP-and-UDP to event one.
 */
package app.mapper.telrora

import app.mapping4.PresentationMapper
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import network.domain2.PortForwardingProtocol

class NetworkProtocolDomainToPresentationMapper :
    PresentationMapper<PortForwardingProtocol, TelroRaEvent>() {
    override fun map(input: PortForwardingProtocol): TelroRaEvent {
        // This pairing must match NetworkProtocolPresentationToDomainMapper's, and the exhaustive
        // when fails to compile on a new protocol.
        return when (input) {
            is PortForwardingProtocol.Udp -> TelroRaEvent.TelroRaEventThree.INSTANCE
            is PortForwardingProtocol.Tcp -> TelroRaEvent.TelroRaEventTwo.INSTANCE
            is PortForwardingProtocol.TcpAndUdp -> TelroRaEvent.TelroRaEventOne.INSTANCE
        }
    }
}
