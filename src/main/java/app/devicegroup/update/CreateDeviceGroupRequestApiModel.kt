/*
 * Carries the network id, group name and device ids for creating a device group.
 */
package app.devicegroup.update

data class CreateDeviceGroupRequestApiModel(
    val networkId: String,
    val name: String,
    val devices: Collection<String>
)
