/*
 * Converts a data-layer access mode to its domain form. Approved and unapproved both become
 * Standard. A quarantine keeps its enabled flag, and the injected quarantine mapper converts each
 * blacklist entry.
 */
package app.device.mapper3

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import quarantine.QuarantineResponseDataToDomainMapper

class ApprovedOrUnapprovedAccessModeMapper(
    private val quarantineResponseDataToDomainMapper: QuarantineResponseDataToDomainMapper
) : DomainMapper<DeviceDataModel.AccessMode, DeviceDomainModel.AccessMode>() {

    override fun map(input: DeviceDataModel.AccessMode): DeviceDomainModel.AccessMode {
        // There is no else branch, so this compiles only while these cases cover every AccessMode
        // subtype. The blacklist is mapped entry by entry, so its order and size carry over, and
        // an empty list stays empty.
        return when (input) {
            DeviceDataModel.AccessMode.UNAPPROVED, DeviceDataModel.AccessMode.APPROVED -> DeviceDomainModel.AccessMode.Standard
            DeviceDataModel.AccessMode.BLOCKED -> DeviceDomainModel.AccessMode.Blocked
            is DeviceDataModel.AccessMode.QUARANTINED -> DeviceDomainModel.AccessMode.Quarantined(
                enabled = input.enabled,
                blacklist = input.blacklist.map { quarantineResponseDataToDomainMapper.map(input = it) }
            )
        }
    }
}
