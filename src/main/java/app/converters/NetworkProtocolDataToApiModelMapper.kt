/*
 * Maps each PortForwardingProtocol back to its NetworkProtocolApiModel counterpart, mirroring
 * NetworkProtocolApiToDataModelMapper.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.NetworkProtocolApiModel
import network.domain2.PortForwardingProtocol
import apirequest.ToApiMapper as ApiMapper

class NetworkProtocolDataToApiModelMapper : ApiMapper<Any, NetworkProtocolApiModel>() {
    override fun mapToApi(input: Any): NetworkProtocolApiModel = (input as PortForwardingProtocol).run {
        // With no else branch, a new PortForwardingProtocol case must be added here before this
        // compiles. Input that is not a protocol throws ClassCastException at the cast.
        when (this) {
            PortForwardingProtocol.TcpAndUdp -> NetworkProtocolApiModel.TCP_AND_UDP
            PortForwardingProtocol.Tcp -> NetworkProtocolApiModel.TCP
            PortForwardingProtocol.Udp -> NetworkProtocolApiModel.UDP
        }
    }
}
