package repository

/**
 * Changes the location's advanced network settings.
 */
interface AdvancedSettingsRepository {
    suspend fun setIpSubnet(ipSubnet: String)
}
