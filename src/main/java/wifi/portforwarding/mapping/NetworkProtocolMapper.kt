/*
 * Converts each PortForwardingProtocol case to its TelroRaEvent singleton, casting the untyped
 * input first.
 */
package wifi.portforwarding.mapping

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import app.mapping4.PresentationMapper
import network.domain2.PortForwardingProtocol

class NetworkProtocolMapper : PresentationMapper<Any, TelroRaEvent>() {
    override fun map(input: Any): TelroRaEvent {
        // Any other input type throws ClassCastException.
        input as PortForwardingProtocol

        // This compiles with no else only because these three branches cover every
        // PortForwardingProtocol case.
        return when (input) {
            is PortForwardingProtocol.TcpAndUdp -> TelroRaEvent.TelroRaEventOne.INSTANCE
            is PortForwardingProtocol.Tcp -> TelroRaEvent.TelroRaEventTwo.INSTANCE
            is PortForwardingProtocol.Udp -> TelroRaEvent.TelroRaEventThree.INSTANCE
        }
    }
}
