/*
 * Assembles the node details screen model. Identity fields, MAC and IP addresses and flags are
 * copied as they are. The device list, connection health and frequency text are handed to
 * DeviceItemUiMapper, ScheduleModeUiMapper and FrequencyTextUiMapper, so a node with n devices
 * triggers n device and subtitle mappings per call.
 */
package devicelist.mapper

import com.galdenix.wifi.presentation.node.model.NodeDetailsPresentationModel
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel
import app.common.mapper2.UiMapper

class NodeDetailsUiMapper(
    private val deviceItemPresentationToUiMapper: DeviceItemUiMapper,
    private val edgeMetadataPresentationToUiMapper: FrequencyTextUiMapper,
    private val connectionStrengthPresentationToUiMapper: ScheduleModeUiMapper
) : UiMapper<NodeDetailsPresentationModel, NodeDetailsUiModel>() {
    /**
     * nodeFrequencyDisplayName receives the whole edge metadata model, because
     * FrequencyTextUiMapper reads both the band and the channel from it. toList gives the UI model
     * its own List rather than the source collection.
     */
    override fun mapInput(input: NodeDetailsPresentationModel) = NodeDetailsUiModel(
        id = input.id,
        firmwareVersion = input.firmwareVersion,
        macAddress = input.macAddress,
        ethernet1Mac = input.ethernet1Mac,
        radioMac24 = input.radioMac24,
        radioMac50 = input.radioMac50,
        radioMac50U = input.radioMac50U,
        radioMac50L = input.radioMac50L,
        ip = input.ip,
        wanIp = input.wanIp,
        name = input.name,
        isSignalStrengthVisible = input.isSignalStrengthVisible,
        devices = input.devices.map { deviceItemPresentationToUiMapper.map(it) },
        connectionHealth = connectionStrengthPresentationToUiMapper.map(input.connectionHealth),
        nodeFrequencyDisplayName = edgeMetadataPresentationToUiMapper.map(input.nodeFrequencyDisplayName),
        nodeAssociation = input.nodeAssociation
            .toList(),
        isGateway = input.isGateway,
        isResidentialGateway = input.isResidentialGateway
    )
}
