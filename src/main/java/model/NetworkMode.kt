package model

/**
 * The network mode the user picks on the network mode screen: the primary (automatic) mode or the
 * alternate (router) mode.
 */
sealed class NetworkMode {
    object PrimaryMode : NetworkMode()

    object AlternateMode : NetworkMode()
}
