/*
 * Converts a data-layer access mode to its domain form. Approved, blocked and unapproved each stay
 * distinct, and quarantine data is rebuilt with the injected quarantine mapper.
 */
package app.device.mapper3

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import quarantine.QuarantineResponseDataToDomainMapper

class QuarantineAccessModeMapper(
    private val quarantineResponseDataToDomainMapper: QuarantineResponseDataToDomainMapper
) : DomainMapper<DeviceDataModel.AccessMode, DeviceDomainModel.AccessMode>() {

    override fun map(input: DeviceDataModel.AccessMode): DeviceDomainModel.AccessMode {
        // There is no else branch, so these four cases must cover every AccessMode subtype.
        // Blacklist entries are mapped one by one, so their order and count carry over, and an
        // empty list stays empty.
        return when (input) {
            DeviceDataModel.AccessMode.APPROVED -> DeviceDomainModel.AccessMode.Standard
            DeviceDataModel.AccessMode.BLOCKED -> DeviceDomainModel.AccessMode.Blocked
            DeviceDataModel.AccessMode.UNAPPROVED -> DeviceDomainModel.AccessMode.Trusted
            is DeviceDataModel.AccessMode.QUARANTINED -> DeviceDomainModel.AccessMode.Quarantined(
                enabled = input.enabled,
                blacklist = input.blacklist.map { quarantineResponseDataToDomainMapper.map(input = it) }
            )
        }
    }
}
