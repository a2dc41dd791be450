/*
 * Holds a scanned node's identifier, raw beacon bytes and signal strength.
 */
package onboarding.claim

data class NodeBluetoothDomainModel(
    val deviceIdentifier: String,
    val beaconData: ByteArray,
    val signalStrength: Int
)
