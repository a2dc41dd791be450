/*
 * Pairs a source network and device MAC with a target network, MAC list and group-id list.
 */
package app.devicegroup.update

data class UpdateDeviceShareAccessRequestDataModel(
    val fromNetworkId: String,
    val toNetworkId: String,
    val fromDeviceMacAddress: String,
    val toDeviceMacAddresses: List<String>,
    val toGroupIds: List<String>
)
