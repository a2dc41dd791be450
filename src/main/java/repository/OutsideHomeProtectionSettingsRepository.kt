package repository

import app.jalrolio.domain.MiroNexDeviceDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Written from its users (declared nowhere in either tree): the outside-home protection state of
 * the location's devices, as MiroNexSettingsDataRepository overrides it and
 * GetJalroLioDeviceSettingsUseCaseImpl collects it.
 */
interface OutsideHomeProtectionSettingsRepository {

    suspend fun getDevicesMiroNexState(): Flow<Collection<MiroNexDeviceDomainModel>>
}
