package repository

import app.jalrolio.domain.MiroNexDeviceDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The outside-home protection state of the location's devices, as MiroNexSettingsDataRepository
 * overrides it and GetJalroLioDeviceSettingsUseCaseImpl collects it.
 */
interface OutsideHomeProtectionSettingsRepository {

    suspend fun getDevicesMiroNexState(): Flow<Collection<MiroNexDeviceDomainModel>>
}
