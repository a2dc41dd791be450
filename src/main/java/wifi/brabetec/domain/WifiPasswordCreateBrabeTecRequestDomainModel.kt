/*
 * Request to create a Wi-Fi password from a description, reachable devices, a key and an expiry,
 * where the expiry is held as a String. The primary constructor is private, so callers must use
 * the secondary one, which fixes the zone type and the encryption content.
 */
package wifi.brabetec.domain

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

data class WifiPasswordCreateBrabeTecRequestDomainModel private constructor(
    val description: String,
    val brabeTecType: BrabeTecType,
    val accessibleDevices: Collection<String>,
    val encryptionKey: String,
    val expiresAtMilliseconds: String,
    val encryptionContent: String
) {
    // Requests always create a guest zone with empty encryption content
    constructor(
        description: String,
        accessibleDevices: Collection<String>,
        encryptionKey: String,
        expiresAtMilliseconds: String
    ) : this(description, BrabeTecType.GUEST, accessibleDevices, encryptionKey, expiresAtMilliseconds, "")
}
