/*
 * Same fields as the device share-access request, except the source is a group id.
 */
package app.devicegroup.update

data class UpdateGroupShareAccessRequestDataModel(
    val fromNetworkId: String,
    val toNetworkId: String,
    val fromGroupId: String,
    val toDeviceMacAddresses: List<String>,
    val toGroupIds: List<String>
)
