package quarantinerepository

import quarantine.QuarantineDeviceRequestDomainModel

/**
 * Lets a quarantined device out of quarantine for one suspicious host.
 */
interface UnquarantineDeviceRepository {

    suspend fun unquarantineDevice(request: QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel)
}
