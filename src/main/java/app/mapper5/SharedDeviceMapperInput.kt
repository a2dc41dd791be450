package app.mapper5

import app.device.models.DeviceDomainModel
import app.devices.model.DeviceListInformationResponseDomainModel

/**
 * Input model wrapper for [SharedDeviceListMapper]
 *
 * @param accessibleDevices collection of user's accessible devices
 * @param deviceListInformation list of information regarding devices' network status
 */
data class SharedDeviceMapperInput (
    val accessibleDevices: Collection<DeviceDomainModel>
        , val deviceListInformation: List<DeviceListInformationResponseDomainModel>
)
