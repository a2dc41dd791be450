package wifi.brabetec.domain

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

/**
 * Expiry is held in milliseconds; brabeTecId ties the password to its zone.
 */
data class BrabeTecPasswordDomainModel(
    val id: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val format: BrabeTecPasswordType,
    val devices: List<DeviceDomainModel>,
    val expiresAtMilliseconds: Long,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int
)
