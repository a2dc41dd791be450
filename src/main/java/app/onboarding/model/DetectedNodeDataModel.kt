package app.onboarding.model

internal data class DetectedNodeDataModel(
    val nodeId: String,
    val status: NodeProcessingStatus,
    val bluetoothDeviceIdentifier: String?,
    internal var bleSecurityInformation: BluetoothSecurityDataModel?,
    val signalStrength: Int?,
    val nodeNickname: String,
) {
    /**
     * Stores the given security information, unless it carries no pairing PIN
     * and the same pairing token as the one already stored.
     */
    fun setBleSecurityInformation(securityInformation: BluetoothSecurityDataModel?) {
        // A blank or null PIN with an unchanged token adds nothing, so an existing PIN is kept.
        // Passing null when nothing is stored is a no-op.
        if (
            securityInformation?.blePairingPin.isNullOrBlank()
            && (securityInformation?.blePairingToken == bleSecurityInformation?.blePairingToken)
        ) {
            return
        }

        // Any new token, or any non-blank PIN, replaces the stored value.
        bleSecurityInformation = securityInformation
    }
}
