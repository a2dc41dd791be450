package deviceaccessmapper

import devices.data.DeviceAccessDataResponseModel

/** Wraps the device ids that the approve/block endpoints answer with. */
class DeviceAccessApiToDataMapper {

    fun map(input: List<String>): DeviceAccessDataResponseModel =
        DeviceAccessDataResponseModel(deviceIds = input)
}
