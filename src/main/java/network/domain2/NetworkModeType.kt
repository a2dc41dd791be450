package network.domain2

/**
 * The network mode of a location, derived from its provisioned and realized modes.
 */
sealed class NetworkModeType {
    object Router : NetworkModeType()

    object AccessPoint : NetworkModeType()

    object Bridge : NetworkModeType()

    object Extender : NetworkModeType()

    object Mesh : NetworkModeType()
}
