package app.presentation

/**
 * The remote access protection choice of the location as the settings screen shows and sends it.
 */
sealed class RemoteAccessProtectionConfiguration {
    object BlockAllEnabled : RemoteAccessProtectionConfiguration()
    object BlockOnlyEnabled : RemoteAccessProtectionConfiguration()
    object Disabled : RemoteAccessProtectionConfiguration()
}
