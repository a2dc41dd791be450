package app.node.domain

/**
 * What the location allows on its pods: the LTE settings (network, band, speed, cloud) and the
 * Ethernet LAN port and its enablement; and whether pods may be added or bought (the pods sheet).
 */
data class ModifyNodesCapabilities(
    val isLteNetworkEnabled: Boolean,
    val isLteBandEnabled: Boolean,
    val isLteSpeedEnabled: Boolean,
    val isLteCloudEnabled: Boolean,
    val isEthernetPortEnabled: Boolean,
    val isEthernetPortEnablementEnabled: Boolean,
    val hasAddNodeCapability: Boolean,
    val hasBuyNodeCapability: Boolean,
)
