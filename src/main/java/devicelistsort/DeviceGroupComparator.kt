package devicelistsort

import app.devices.model.DeviceListInformationResponseDomainModel
import app.devices.model.DeviceStatus

/**
 * Orders the device list's groups by access mode: approved, blocked, pending, quarantined, then the devices with a
 * private (randomized) address.
 */
class DeviceGroupComparator : Comparator<DeviceListInformationResponseDomainModel> {

    override fun compare(a: DeviceListInformationResponseDomainModel, b: DeviceListInformationResponseDomainModel) =
        rank(a.category).compareTo(rank(b.category))

    private fun rank(category: DeviceStatus) = when (category) {
        is DeviceStatus.ApprovedStatus -> 0
        is DeviceStatus.BlockedStatus -> 1
        is DeviceStatus.PendingStatus -> 2
        is DeviceStatus.QuarantinedStatus -> 3
        else -> 4
    }
}
