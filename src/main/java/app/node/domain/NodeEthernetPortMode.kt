package app.node.domain

/**
 * Whether a pod's Ethernet LAN port is turned on.
 */
sealed class NodeEthernetPortMode {
    object Enabled : NodeEthernetPortMode()
    object Disabled : NodeEthernetPortMode()
}
