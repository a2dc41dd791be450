package app.node.mapper2

import app.device.mapper3.DeviceToDomainMapper
import app.device.models.DeviceDomainModel
import app.networkaccess2.NetworkAccessUtils
import app.node.domain.NodeConnectedDevicesDomainModel
import mapper.DomainMapper
import node.model.NodeInputData

internal class NodeDataToDomainMapper constructor(
    private val deviceDataToDomainMapper: DeviceToDomainMapper,
) : DomainMapper() {
    override fun map(input: Any): NodeConnectedDevicesDomainModel {
        input as NodeInputData
        val nodeDataModel = input.nodeDetails
        // Device order from the node is kept; network access, current-device flag, image and
        // freeze schedule are resolved per device before mapping.
        val devices = nodeDataModel.devices.map { dataModel ->
            val networkIdAccess = NetworkAccessUtils.isNetworkEnabledFor(
                dataModel.networkId,
                input.networkAccessIds.toList()
            )
            // A device counts as current when its IP equals the caller's; if both are null they
            // also match.
            val currentDevice = dataModel.ipAddress == input.currentIpAddress

            // With no matching person, or a person without an image, the URL falls back to an
            // empty string rather than null.
            val imageUrl =
                input.people.firstOrNull { dataModel.personId == it.id }?.profileImageUrl.orEmpty()

            // A null schedule id finds no schedule unless some schedule's id is itself null, so
            // syraVo is usually null then.
            val scheduleId: String? = dataModel.freezeState.getScheduleId()

            val syraVo =
                input.freezeSchedules.firstOrNull { scheduleId == it.id }

            deviceDataToDomainMapper.toDomain(
                DeviceToDomainMapper.MapperInput(
                    input = dataModel,
                    isNetworkAllowedForCurrentConnectedDevice = networkIdAccess,
                    isCurrentDevice = currentDevice,
                    profileImageUrl = imageUrl,
                    syraVo = syraVo
                )
            ) as DeviceDomainModel
        }

        return NodeConnectedDevicesDomainModel(
            nodeId = nodeDataModel.id,
            nickname = nodeDataModel.name,
            devices = devices,
            isPeopleCapable = input.isPeopleCapable
        )
    }
}
