package onboarding.claim

/**
 * Bluetooth fields are nullable; a detected node may have no Bluetooth identifier or security
 * data.
 */
data class DetectedNodeDomainModel(
    val nodeId: String,
    val status: NodeClaimingState,
    val bluetoothDeviceIdentifier: String?,
    val bleSecurityInformation: BluetoothSecurityDomainModel?
)
