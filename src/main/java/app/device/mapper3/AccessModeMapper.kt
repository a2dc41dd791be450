/*
 * Converts a data-layer access mode into its domain form through a single when. A quarantined
 * input yields a default Quarantined() that keeps neither its enabled flag nor its blacklist.
 */
package app.device.mapper3

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper

class AccessModeMapper : DomainMapper<DeviceDataModel.AccessMode, DeviceDomainModel.AccessMode>() {

    override fun map(input: DeviceDataModel.AccessMode): DeviceDomainModel.AccessMode {
        // APPROVED, and any other value not matched above, ends up as Standard.
        return when (input) {
            DeviceDataModel.AccessMode.BLOCKED -> DeviceDomainModel.AccessMode.Blocked
            DeviceDataModel.AccessMode.UNAPPROVED -> DeviceDomainModel.AccessMode.Trusted
            is DeviceDataModel.AccessMode.QUARANTINED -> DeviceDomainModel.AccessMode.Quarantined()
            else -> DeviceDomainModel.AccessMode.Standard
        }
    }
}
