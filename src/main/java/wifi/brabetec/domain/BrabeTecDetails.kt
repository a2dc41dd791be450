/*
 * Mutable holder for one zone: its id, its description, its passwords and the devices it can
 * reach.
 */
package wifi.brabetec.domain

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

class BrabeTecDetails(
    var id: Int,
    type: BrabeTecType,
    var description: String,
    var keys: Collection<BrabeTecPasswordDomainModel>,
    var accessibleDevices: Collection<DeviceDomainModel>
)
