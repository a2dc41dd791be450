package network.domain

/**
 * LTE signal strength level as reported by the node (0 = no signal, higher is stronger).
 */
data class LteSignalStrength(val value: Int)
