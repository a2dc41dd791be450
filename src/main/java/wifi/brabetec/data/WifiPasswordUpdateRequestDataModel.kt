/*
 * Holds a Wi-Fi password update in domain types, with BrabeTecPasswordType imported under the
 * alias BrabeTecSecurityMode.
 */
package wifi.brabetec.data

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType as BrabeTecSecurityMode

data class WifiPasswordUpdateRequestDataModel(
    val keyId: Int,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val encryptionFormat: BrabeTecSecurityMode,
    val expiresAtMilliseconds: String,
    val encryptionContent: String
)
