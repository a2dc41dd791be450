package firmwarerepository

import app.onboarding.domain.FirmwareInfoDomainModel

/**
 * The location's firmware: the cloud's firmware information, read alone or read and, when an update
 * is recommended, followed by the start of the update.
 */
interface FirmwareRepository {
    suspend fun firmwareInfoAndUpdateIfNeeded(): FirmwareInfoDomainModel

    suspend fun firmwareInfo(): FirmwareInfoDomainModel
}
