package devicetypingrepository

import device.domain.DeviceTypeInformation

/** The device list's device-typing state (implemented by DeviceTypeInformationDataRepository). */
interface DeviceTypeInformationRepository {
    suspend fun getDeviceTypeInformation(): DeviceTypeInformation
}
