/*
 * Counts a collection of device data models: every entry adds to totalDevices, and only stationary
 * entries with an empty roomId add to unassignedDevices.
 */
package app.motion.mapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import device.room.motion.DeviceCounts
import mapper.DomainMapper
class DeviceSummaryMapper : DomainMapper<Collection<DeviceDataModel>, DeviceCounts>() {

    /**
     * Example: five devices, two stationary with an empty roomId and one stationary with a room,
     * give totalDevices 5 and unassignedDevices 2.
     */
    override fun map(input: Collection<DeviceDataModel>): DeviceCounts {
        return DeviceCounts(
            totalDevices = input.size,
            unassignedDevices = input
                .filter { it.isStationary && it.roomId.isEmpty() }
                .size
        )

    }
}
