package wifi.brabetec.domain

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

/**
 * Same fields as BrabeTecPasswordDomainModel plus accessibleDevices and description.
 */
data class BrabeTecPasswordDetailsDomainModel(
    val id: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val format: BrabeTecPasswordType,
    val devices: List<DeviceDomainModel>,
    val accessibleDevices: Collection<DeviceDomainModel>,
    val expiresAtMilliseconds: Long,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int,
    val description: String
)
