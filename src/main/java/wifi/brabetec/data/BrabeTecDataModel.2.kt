package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType as BrabeTecSecurityMode

/**
 * brabeTecId is an Int here but a String in the API request model, so mapping between the two
 * must convert it.
 */
data class BrabeTecDataModel(
    val brabeTec: BrabeTecType,
    val brabeTecId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: BrabeTecSecurityMode,
    val expiresAt: String,
    val encryptionContent: String,
) {
    override fun toString(): String =
        "WifiPasswordCreateRequestDataModel(brabeTec=$brabeTec, brabeTecId=$brabeTecId, encryptionKey=$encryptionKey, isEnabled=$isEnabled, encryptionFormat=$encryptionFormat, expiresAt=$expiresAt, encryptionContent=$encryptionContent)"
}
