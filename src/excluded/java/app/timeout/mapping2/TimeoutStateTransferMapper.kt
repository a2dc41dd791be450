/*
 * Does the reverse of TimeoutStateDataMapper, copying macAddress, imageUrl and isSelected from a
 * DeviceTimeoutModel back into a DeviceModel unchanged.
 */
package app.timeout.mapping2

import app.backoff.DeviceModel
import util.reflect.DataMapper
import app.timeout.DeviceTimeoutModel

internal class TimeoutStateTransferMapper : DataMapper<DeviceTimeoutModel, DeviceModel>() {
    override fun mapToData(domain: DeviceTimeoutModel) = DeviceModel(
        macAddress = domain.macAddress,
        imageUrl = domain.imageUrl,
        isSelected = domain.isSelected
    )
}
