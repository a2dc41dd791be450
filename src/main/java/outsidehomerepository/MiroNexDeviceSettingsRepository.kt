package outsidehomerepository

import app.jalrolio.domain.JalroLioDeviceState
import kotlinx.coroutines.flow.Flow

/** One device's outside-home protection settings, by its MAC address, as the device list changes. */
interface MiroNexDeviceSettingsRepository {
    suspend fun getMiroNexDeviceSettings(macAddress: String): Flow<JalroLioDeviceState>
}
