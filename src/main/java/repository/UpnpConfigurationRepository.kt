package repository

/**
 * Turns the location's UPnP on or off.
 */
interface UpnpConfigurationRepository {
    suspend fun setUpnpEnabled(isEnabled: Boolean)
}
