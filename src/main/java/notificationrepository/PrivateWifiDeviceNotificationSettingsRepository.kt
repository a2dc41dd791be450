package notificationrepository

import kotlinx.coroutines.flow.Flow
import people.notification.domain.PrivateWifiDeviceNotificationSettings

/**
 * Private Wi-Fi (random MAC) device alerts: read as a flow, turned on or off (for the get and
 * update use cases).
 */
interface PrivateWifiDeviceNotificationSettingsRepository {
    suspend fun getPrivateWifiDeviceNotificationSettings(): Flow<PrivateWifiDeviceNotificationSettings>

    suspend fun updateSettings(enabled: Boolean)
}
