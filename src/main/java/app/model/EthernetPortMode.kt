package app.model

/**
 * The mode of a pod's Ethernet LAN port as the node screens carry it: NoAction is enabled,
 * ActionInProgress is disabled (see EthernetPortModeMapper).
 */
typealias EthernetPortMode = NodeActionState
