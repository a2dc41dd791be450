package deviceaccessmapper

import devices.data.DeviceAccessDataResponseModel
import devices2.DeviceAccessResponseDomainModel

/** The device ids of an approve/block answer, as the domain response. */
class DeviceAccessDataToDomainMapper {

    fun map(input: DeviceAccessDataResponseModel): DeviceAccessResponseDomainModel =
        DeviceAccessResponseDomainModel(devicesIds = input.deviceIds)
}
