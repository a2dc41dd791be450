/*
 * Converts a DeviceModel into a DeviceTimeoutModel by copying macAddress, imageUrl and isSelected
 * field for field, without changing any value.
 */
package app.timeout.mapping2

import app.backoff.DeviceModel
import mapper.DomainMapper
import app.timeout.DeviceTimeoutModel

internal class TimeoutStateDataMapper : DomainMapper<DeviceModel, DeviceTimeoutModel>() {
    override fun map(data: DeviceModel) = DeviceTimeoutModel(
        macAddress = data.macAddress,
        imageUrl = data.imageUrl,
        isSelected = data.isSelected
    )
}
