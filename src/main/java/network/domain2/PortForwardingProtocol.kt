package network.domain2

/**
 * Transport protocol of a port forwarding rule.
 */
sealed class PortForwardingProtocol {
    object TcpAndUdp : PortForwardingProtocol()
    object Tcp : PortForwardingProtocol()
    object Udp : PortForwardingProtocol()
}
