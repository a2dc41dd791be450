/*
 * Bundles what one Bluetooth scan reports for a device, including raw beacon bytes.
 */
package app.onboarding.model

internal data class NodeBluetoothDataModel(
    val deviceIdentifier: String,
    val beaconData: ByteArray,
    val signalStrength: Int,
)
