/*
 * Holds a BLE pairing token together with an optional pairing PIN.
 */
package app.onboarding.model

internal data class BluetoothSecurityDataModel(
    val blePairingToken: String,
    val blePairingPin: String?,
)
