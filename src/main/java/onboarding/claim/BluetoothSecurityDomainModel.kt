/*
 * BLE pairing credentials: a token that is always present, and a PIN that may be null.
 */
package onboarding.claim

data class BluetoothSecurityDomainModel(
    val blePairingToken: String,
    val blePairingPin: String?
)
