/*
 * Wi-Fi password request for a key id and BrabeTec entry.
 */
package wifi.brabetec.domain

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType as BrabeTecSecurityMode

/**
 * BrabeTecSecurityMode aliases BrabeTecPasswordType; encryptionFormat defaults to ENCRYPTION_KEY,
 * encryptionContent may be omitted, and expiresAtMilliseconds is a String.
 */
data class WifiPasswordRequestDomainModel(
    val keyId: Int,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: BrabeTecSecurityMode = BrabeTecSecurityMode.ENCRYPTION_KEY,
    val expiresAtMilliseconds: String,
    val encryptionContent: String = ""
)
