/*
 * Converts one NodeApiModel from the network layer into a NodeDataModel, giving every nullable
 * field a default. The class holds no state of its own. It delegates model type, connection
 * strength, Ethernet mode, capabilities, each device and each leaf-to-root entry to the injected
 * mappers. It derives the gateway and online flags itself from the connection state.
 */
package app.node.mapper2

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import app.device.mapper3.DeviceApiToDataMapper
import app.device.mapper3.ConnectionMediumApiToDevicePodAssociationDataMapper as LeafToRootApiToDevicePodAssociationDataMapper
import app.device.mapper3.LeafToRootApiToDevicePodAssociationDataMapperInput
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.TorsaDexApiModel
import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortModeApiModel
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import mapper.DomainMapper
/**
 * The six injected mappers are reused for every call. Because of the aliased import, the
 * leaf-to-root mapper is actually a ConnectionMediumApiToDevicePodAssociationDataMapper.
 */
class NodeApiToDataMapper(
    private val deviceApiToDataMapper: DeviceApiToDataMapper,
    private val leafToRootApiToDataMapper: LeafToRootApiToDevicePodAssociationDataMapper,
    private val nodeConnectionHealthDataMapper: ConnectionHealthMapper,
    private val nodeModelTypeApiToDataMapper: NodeModelTypeApiToDataMapper,
    private val nodeEthernetLanApiToDataMapper: NodeEthernetPortModeResponseToDataMapper,
    private val torsaDexApiToDataMapper: TorsaDexApiToDataMapper
) : DomainMapper<NodeApiModel, NodeDataModel>() {
    /**
     * Missing text becomes empty, missing numbers become zero and missing flags become false. A
     * missing state-change time becomes the current UTC time, so two calls on the same input can
     * differ. A missing Ethernet config becomes AUTO mode, and missing capabilities become both
     * false. A node counts as a gateway only when it is CONNECTED with a null or empty leafToRoot.
     * For example, CONNECTED with one leaf-to-root entry gives isGateway false but isOnline true.
     * Connection strength receives the state together with a health status that may be null.
     */
    override fun map(input: NodeApiModel) = NodeDataModel(
        id = input.id,
        // A blank or missing nickname falls back to the default name
        name = input.nickname.orEmpty()
            .takeUnless { it.isBlank() } ?: input.defaultName.orEmpty(),
        nickname = input.nickname.orEmpty(),
        model = nodeModelTypeApiToDataMapper.map(input.model.orEmpty()),
        connectionStrength = nodeConnectionHealthDataMapper.map(
            input = ConnectionHealthMapper.MapperInput(
                connectionState = input.connectionState,
                connectionHealthStatus = input.health?.status
            )
        ),
        connectionHealthScore = input.health?.score.orZero(),
        connectionStateChangeAt = input.connectionStateChangeAt
            ?: Clock.System.now().toLocalDateTime(TimeZone.UTC),
        isGateway = input.connectionState == ConnectionStateApiModel.CONNECTED && input.leafToRoot.isNullOrEmpty(),
        isResidentialGateway = input.residentialGateway.orFalse(),
        isOnline = input.connectionState == ConnectionStateApiModel.CONNECTED,
        ethernetLan = nodeEthernetLanApiToDataMapper.map(
            input = input.ethernetLan ?: NodeApiModel.EthernetLanApiModel(
                default = NodeApiModel.EthernetLanApiModel.Default(
                    mode = NodeEthernetPortModeApiModel.AUTO
                )
            )
        ),
        capabilities = torsaDexApiToDataMapper.map(
            input = input.capabilities ?: TorsaDexApiModel(false, false)
        ),
        serialNumber = input.serialNumber.orEmpty(),
        connectedDevicesCount = input.connectedDeviceCount.orZero(),
        ethernet1MacAddress = input.mac.orEmpty(),
        ipAddress = input.ip.orEmpty(),
        publicIpAddress = input.publicIp.orEmpty(),
        devices = input.devices.map {
            // Each device is mapped on its own, with only the device set in
            // DeviceApiToDataMapper.MapperInput.
            deviceApiToDataMapper.map(DeviceApiToDataMapper.MapperInput(device = it))
        },
        firmwareVersion = input.firmwareVersion.orEmpty(),
        ethernet2MacAddress = input.ethernet1Mac.orEmpty(),
        radioMac24 = input.radioMac24.orEmpty(),
        radioMacAddress50U = input.radioMac50U.orEmpty(),
        radioMacAddress50L = input.radioMac50L.orEmpty(),
        radioMacAddress50 = input.radioMac50.orEmpty(),
        radioMacAddress60 = input.radioMac60.orEmpty(),
        deviceNodeAssociations = input.leafToRoot?.map {
            // Every association gets an empty vertex list and this node's residential-gateway
            // flag. A null leafToRoot yields an empty list.
            leafToRootApiToDataMapper.map(
                LeafToRootApiToDevicePodAssociationDataMapperInput(
                    leafToRoot = it,
                    teldaVioVertices = emptyList(),
                    isResidentialGateway = input.residentialGateway.orFalse()
                )
            )
        }.orEmpty()
    )
}
