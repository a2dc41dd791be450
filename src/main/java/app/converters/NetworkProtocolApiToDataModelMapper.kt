/*
 * Translates each NetworkProtocolApiModel constant to the matching PortForwardingProtocol.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkProtocolApiModel
import network.domain2.PortForwardingProtocol
import mapper.DomainMapper
class NetworkProtocolApiToDataModelMapper : DomainMapper<Any, PortForwardingProtocol>() {
    override fun map(input: Any): PortForwardingProtocol = (input as NetworkProtocolApiModel).run {
        // This when has no else, so the compiler requires it to cover every case; a new API
        // constant needs a branch here.
        when (this) {
            NetworkProtocolApiModel.TCP_AND_UDP -> PortForwardingProtocol.TcpAndUdp
            NetworkProtocolApiModel.TCP -> PortForwardingProtocol.Tcp
            NetworkProtocolApiModel.UDP -> PortForwardingProtocol.Udp
        }
    }
}
