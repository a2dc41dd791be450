/*
 * Primary device status: unassigned, unknown, or assigned with its name and MAC address.
 */
package devicestate

sealed class PrimaryDeviceState {
    object Unassigned : PrimaryDeviceState()
    object Unknown : PrimaryDeviceState()
    data class Assigned(
        val primaryDeviceName: String,
        val primaryDeviceMacAddress: String
    ) : PrimaryDeviceState()
}
