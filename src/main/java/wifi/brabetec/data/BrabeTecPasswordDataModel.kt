package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

/**
 * Data model of an access zone password.
 *
 * @property id The id of the password.
 * @property encryptionKey The key of the password.
 * @property isEnabled Whether the password is enabled.
 * @property format The format of the password.
 * @property devicesMacAddresses The MAC addresses of the devices that have access via this password.
 * @property expiresAtMilliseconds The expiration timestamp in milliseconds.
 * @property brabeTec The access zone type.
 * @property brabeTecId The id of the access zone.
 */
@kotlinx.serialization.Serializable
data class BrabeTecPasswordDataModel(
    val id: Int = 0,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val format: BrabeTecPasswordType,
    val devicesMacAddresses: Collection<String>,
    val expiresAtMilliseconds: Long,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int
)
