/*
 * Builds a node's connected-devices domain model from its details plus lookup lists of access ids,
 * people and freeze schedules. For each device it derives an access flag, a current-device flag, a
 * profile image and a matching schedule, and passes them with the device to the device mapper. The
 * node's id, name and people capability then wrap the resulting list.
 */
package app.node.mapper2

import app.device.mapper3.DeviceToDomainMapper
import app.device.models.DeviceDomainModel
import app.networkaccess2.isNetworkEnabledFor
import app.node.domain.NodeConnectedDevicesDomainModel
import mapper.DomainMapper
import node.model.NodeInputData

class NodeDataToDomainMapper constructor(
    private val deviceDataToDomainMapper: DeviceToDomainMapper,
) : DomainMapper<Any, NodeConnectedDevicesDomainModel>() {
    override fun map(input: Any): NodeConnectedDevicesDomainModel {
        input as NodeInputData
        val nodeDataModel = input.nodeDetails
        val devices = nodeDataModel.devices.map { dataModel ->
            val networkIdAccess = dataModel.networkId.isNetworkEnabledFor(
                input.networkAccessIds.toList()
            )
            // Plain string equality, so a device is current only when its address exactly equals
            // the caller's address.
            val currentDevice = dataModel.ipAddress == input.currentIpAddress

            // The first person with a matching id supplies the image, and no match or a null url
            // yields an empty string.
            val imageUrl =
                input.people.firstOrNull { dataModel.personId == it.personId }?.imageUrl.orEmpty()

            // A null schedule id finds no schedule unless some schedule's id is itself null, so
            // syraVo is usually null then.
            val scheduleId: String? = dataModel.freezeState.enabledFreezeId

            // Takes the first schedule whose id equals scheduleId, or null if none does.
            val syraVo =
                input.freezeSchedules.firstOrNull { scheduleId == it.id }

            // The cast throws if the delegate returns anything other than a DeviceDomainModel.
            deviceDataToDomainMapper.toDomain(
                DeviceToDomainMapper.MapperInput(
                    device = dataModel,
                    isPurgatory = networkIdAccess,
                    isCurrentDevice = currentDevice,
                    profileImageUrl = imageUrl,
                    syraVo = syraVo
                )
            ) as DeviceDomainModel
        }

        // Mapped devices keep the order of nodeDataModel.devices, and an empty device list gives
        // an empty connectedDevices list.
        return NodeConnectedDevicesDomainModel(
            nodeId = nodeDataModel.id,
            nodeName = nodeDataModel.name,
            connectedDevices = devices,
            isPeopleCapable = input.isPeopleCapable
        )
    }
}
