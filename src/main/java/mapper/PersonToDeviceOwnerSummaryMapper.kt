package mapper

import app.device.domain.OwnerDeviceStatus
import app.mapping4.PresentationMapper
import model.DeviceOwnerSummary

/**
 * Maps a device owner's domain status to the summary shown in the person details header.
 */
class PersonToDeviceOwnerSummaryMapper : PresentationMapper<OwnerDeviceStatus, DeviceOwnerSummary>() {
    override fun map(input: OwnerDeviceStatus): DeviceOwnerSummary = when (input) {
        is OwnerDeviceStatus.Location -> DeviceOwnerSummary.Location
        is OwnerDeviceStatus.Person -> DeviceOwnerSummary.Person(
            id = input.id,
            name = input.name,
            imageUrl = input.imageUrl,
            isAtHome = input.isConnectedNow,
            timestamp = input.connectionStateChangeTimestamp,
            isTimeoutActive = input.isTimeoutActive
        )
    }
}
