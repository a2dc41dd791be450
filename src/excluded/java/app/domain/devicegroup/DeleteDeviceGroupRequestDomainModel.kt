/*
 * Request data naming the device group to delete and its network.
 */
package app.domain.devicegroup

data class DeleteDeviceGroupRequestDomainModel(
    val groupId: DeviceGroupIdModel,
    val networkId: NetworkId
)
