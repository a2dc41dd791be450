package network.domain2

/**
 * The location's UPnP setting: whether it is on and whether the network secures it.
 */
data class UniversalPlugAndPlay(
    val isEnabled: Boolean,
    val isSecured: Boolean
)
