/*
 * Pairs a device domain model with this device's IP address for mapping.
 */
package devicemapping

import app.device.models.DeviceDomainModel

class MapperInputHolder {
    data class MapperInput(
        val deviceDomainModel: DeviceDomainModel,
        val thisDeviceIpAddress: String
    )
}
