/*
 * Pairs a primary device MAC address with a list of device states.
 */
package devicestate

data class DravaFenListPresentationModel(
    val primaryDeviceMacAddress: String,
    val devices: List<DeviceState>
)
