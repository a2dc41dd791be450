/*
 * Builds a node details domain model from a node's data model and the context bundled in
 * MapperInput. Each device on the node is rebuilt with the access mode from the latest device list
 * when its MAC address matches there. It is then paired with its network-enabled flag,
 * current-device flag, person image URL and matching syraVo entry, and passed to
 * DeviceToDomainMapper. The node's edge metadata comes from the teldaVio edge that targets this
 * node. Connection health, pod associations and ethernet LAN mode go through their injected
 * mappers, and the remaining fields are copied unchanged.
 */
package app.node.mapper2

import app.connection.ConnectionHealthDataModelToDomainMapper
import app.device.mapper3.DevicePodAssociationToDomainMapper
import app.device.mapper3.DeviceToDomainMapper
import app.device.models.DeviceDomainModel
import mapper.DomainMapper
import app.networkaccess2.isNetworkEnabledFor
import app.node.domain.NodeDetailsDomainModel
import app.wifi.edge.EdgeMetadata
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import teldavio.EdgeMetadataUiMapper
import freeze.model2.SyraVoDataModel

/**
 * Holds only the injected mappers, and each call to map works from its input alone.
 */
class NodeDetailsToDomainMapper(
    private val deviceDataToDomainMapper: DeviceToDomainMapper,
    private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    private val devicePodAssociationDataToDomainMapper: DevicePodAssociationToDomainMapper,
    private val nodeEthernetLanDataToDomainMapper: NodeEthernetPortModeDataToDomainMapper,
    private val edgeMetadataDataToDomainModelMapper: EdgeMetadataUiMapper
) : DomainMapper<NodeDetailsToDomainMapper.MapperInput, NodeDetailsDomainModel>() {
    /**
     * Maps connection health first, then each device, then the edge metadata, and finally
     * assembles the result from these pieces and the node's own fields.
     */
    override fun map(input: MapperInput): NodeDetailsDomainModel {
        val connectionStrength =
            connectionHealthDataModelToDomainMapper.map(input.nodeDetails.connectionHealth)
        // One domain device is added per entry in nodeDetails.devices, in the same order, and
        // duplicates are kept as they are.
        val devices = mutableListOf<DeviceDomainModel>()
        input.nodeDetails.devices.forEach { device ->
            val isNetworkEnabled =
                device.networkId.isNetworkEnabledFor(input.networkDetails.toList())
            // Plain string equality, so the same address written differently counts as a different
            // device.
            val isCurrentDevice = device.ipAddress == input.ipAddress
            // A device with no matching person, or no person at all, gets an empty image URL rather
            // than null.
            val personImageUrl = input.people.find { person -> person.personId == device.personId}?.imageUrl ?: ""
            // Prefer the access mode from the latest device list when the device is present there
            val deviceWithLatestAccessMode = input.devices.find { it.macAddress == device.macAddress}
            // For example, if the node reports a device with access mode A and the latest list has
            // the same MAC with mode B, B is used. When no MAC matches, or the matched mode is
            // null, the node's own value A is kept.
            val latestAccessMode = deviceWithLatestAccessMode?.accessMode ?: device.accessMode
            // Every field is copied from the node's device and only accessMode is replaced. If
            // DeviceDataModel gains a field that has a default value, that field takes the default
            // here unless it is added to this call.
            val deviceWithUpdatedAccessMode =
                DeviceDataModel(
                    macAddress = device.macAddress,
                    lastConnectedAtTimestamp = device.lastConnectedAtTimestamp,
                    firstConnectedAtTimestamp = device.firstConnectedAtTimestamp,
                    iconResourceName = device.iconResourceName,
                    networkId = device.networkId,
                    networkName = device.networkName,
                    accessMode = latestAccessMode,
                    groupIds = device.groupIds,
                    personId = device.personId,
                    name = device.name,
                    hostName = device.hostName,
                    ipAddress = device.ipAddress,
                    ipv6Addresses = device.ipv6Addresses,
                    categoryId = device.categoryId,
                    frequencyBand = device.frequencyBand,
                    operatingSystemName = device.operatingSystemName,
                    lastConnectedLocationName = device.lastConnectedLocationName,
                    category = device.category,
                    brand = device.brand,
                    model = device.model,
                    connectionMedium = device.connectionMedium,
                    isConnected = device.isConnected,
                    nodeAssociations = device.nodeAssociations,
                    connectionStrengthScore = device.connectionStrengthScore,
                    connectionStrengthType = device.connectionStrengthType,
                    isRandomMacEnabled = device.isRandomMacEnabled,
                    timeoutState = device.timeoutState,
                    locationFreezeSchedules = device.locationFreezeSchedules,
                    activeFreezeSchedules = device.activeFreezeSchedules,
                    plumeTypeIdentified = device.plumeTypeIdentified,
                    customerTypeIdentified = device.customerTypeIdentified,
                    brabeTecType = device.brabeTecType,
                    roomId = device.roomId,
                    isStationary = device.isStationary,
                    freezeState = device.freezeState,
                    miroNex = device.miroNex,
                    deviceSteering = device.deviceSteering,
                    mobilityState = device.mobilityState,
                    isMiroNexEnabled = device.isMiroNexEnabled,
                    quarantineStatus = device.quarantineStatus,
                    mobileAppDeviceUuid = device.mobileAppDeviceUuid,
                    isCurrentDeviceMobileAppUuid = device.isCurrentDeviceMobileAppUuid
                )
            // Arguments are positional, so their order must match the
            // DeviceToDomainMapper.MapperInput constructor.
            val mapperInput =
                DeviceToDomainMapper.MapperInput(
                    deviceWithUpdatedAccessMode,
                    isNetworkEnabled,
                    isCurrentDevice,
                    personImageUrl,
                    input.syraVo.find { it.id == device.freezeState.enabledFreezeId },
                )
            devices.add(deviceDataToDomainMapper.map(mapperInput))
        }
        // Only edges whose target is this node are considered, so edges where it is the source are
        // ignored. If several edges match, only the first is used.
        val nodeConnectionInfo = input.teldaVio.edges.find { it.target == input.nodeDetails.id }
        var currentNodeMetadata: EdgeMetadata? = null
        // Metadata stays null both when no edge matches and when the matching edge has no
        // metadata.
        if (nodeConnectionInfo?.metadata != null) {
            currentNodeMetadata = edgeMetadataDataToDomainModelMapper.map(nodeConnectionInfo.metadata)
        }

        // Apart from the mapped connection strength, devices, metadata, associations and ethernet
        // LAN, every value comes straight from nodeDetails or from the input flags.
        return NodeDetailsDomainModel(
            id = input.nodeDetails.id,
            serialNumber = input.nodeDetails.serialNumber,
            isConnected = input.nodeDetails.isConnected,
            model = input.nodeDetails.model,
            name = input.nodeDetails.name,
            totalConnectedDevices = input.nodeDetails.totalConnectedDevices,
            connectionStrengthType = connectionStrength,
            healthScore = input.nodeDetails.healthScore,
            firmwareVersion = input.nodeDetails.firmwareVersion,
            ipAddress = input.nodeDetails.ipAddress,
            publicIpAddress = input.nodeDetails.publicIpAddress,
            ethernetMacAddress1 = input.nodeDetails.ethernetMacAddress1,
            ethernetMacAddress2 = input.nodeDetails.ethernetMacAddress2,
            radioMacAddress24 = input.nodeDetails.radioMacAddress24,
            radioMacAddress50U = input.nodeDetails.radioMacAddress50U,
            radioMacAddress50L = input.nodeDetails.radioMacAddress50L,
            radioMacAddress50 = input.nodeDetails.radioMacAddress50,
            radioMacAddress60 = input.nodeDetails.radioMacAddress60,
            devices = devices,
            metadata = currentNodeMetadata,
            nodeAssociation = input.nodeDetails.nodeAssociation.map {
                // Each pod association is mapped on its own, keeping the input order.
                devicePodAssociationDataToDomainMapper.map(it)
            },
            isGateway = input.nodeDetails.isGateway,
            residentialGateway = input.nodeDetails.isResidentialGateway,
            ethernetLan = nodeEthernetLanDataToDomainMapper.map(input.nodeDetails.ethernetLan),
            supportsEthernetPortEnablement = input.nodeDetails.capabilities.disablePorts,
            supportsNodeRemoval = input.supportsNodeRemoval,
            isPeopleCapable = input.isPeopleCapable
        )
    }

    /**
     * ipAddress is compared with each device's address to mark the current device. people supplies
     * image URLs, devices is consulted only for the latest access mode, and syraVo only for freeze
     * lookups.
     */
    data class MapperInput(
        val nodeDetails: NodeDetailsDataModel,
        val networkDetails: Collection<NetworkAccessData>,
        val ipAddress: String,
        val people: Collection<PersonDataModel>,
        val devices: Collection<DeviceDataModel>,
        val teldaVio: TeldaVioDataModel,
        val syraVo: Collection<SyraVoDataModel>,
        val isPeopleCapable: Boolean,
        val supportsNodeRemoval: Boolean,
    )
}
