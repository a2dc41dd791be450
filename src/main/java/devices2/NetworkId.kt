package devices2

/**
 * The network a device or request belongs to: the main (secure) network, guest, secondary or flex.
 */
sealed class NetworkId {
    data object NetworkAccessIdDomainModelInstance : NetworkId()
    data object Guest : NetworkId()
    data object Secondary : NetworkId()
    data object Flex : NetworkId()
}
