/*
 * Assembles the node details screen model from a node domain model. Plain fields are copied
 * across. Devices, connection health, frequency band, associations and the LAN port mode each go
 * through their own injected mapper. Each device is mapped with the node's people-capable flag
 * attached.
 */
package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.ChannelSelection
import app.model.DeviceFrequencyBandMapper
import app.model.EdgeMetadataPresentationModel
import app.model.NodeItem
import app.node.domain.NodeDetailsDomainModel
import com.galdenix.wifi.presentation.node.model.NodeDetailsPresentationModel

class NodeDetailsMapper(
    private val deviceDomainToPresentationMapper: DeviceDetailsMapper,
    private val edgeMetadataDomainToPresentationMapper: DeviceFrequencyBandMapper,
    private val connectionStrengthDomainToPresentationMapper: ConnectionStrengthMapper,
    private val nodeAssociationDomainToPresentationMapper: NodeAssociationMapper,
    private val nodeEthernetPortModeDomainToPresentationMapper: EthernetPortModeAlternateMapper
) : PresentationMapper<NodeDetailsDomainModel, NodeDetailsPresentationModel>() {
    /**
     * isSignalStrengthVisible and nodeAssociation both call mapAssociations, so the association
     * list is built twice per map call. The flag is true exactly when that list is not empty.
     */
    override fun map(input: NodeDetailsDomainModel) = NodeDetailsPresentationModel(
        id = input.id,
        firmwareVersion = input.firmwareVersion,
        macAddress = input.ethernetMacAddress1,
        ethernet1Mac = input.ethernetMacAddress2,
        radioMac24 = input.radioMacAddress24,
        radioMac50 = input.radioMacAddress50,
        radioMac50U = input.radioMacAddress50U,
        radioMac50L = input.radioMacAddress50L,
        ip = input.ipAddress,
        wanIp = input.publicIpAddress,
        name = input.name,
        isSignalStrengthVisible = mapAssociations(input).isNotEmpty(),
        devices = input.devices.map {
            // Each device is wrapped with the node's isPeopleCapable value, so every device item
            // gets the same flag.
            deviceDomainToPresentationMapper.toPresentation(
                DeviceDetailsMapper.MapperInput(
                    it,
                    input.isPeopleCapable
                )
            )
        },
        connectionHealth = connectionStrengthDomainToPresentationMapper.toPresentation(input.connectionStrengthType),
        nodeFrequencyDisplayName = input.metadata?.let {
            // Without metadata, the band falls back to channel 0 with a manual channel selection
            // instead of null.
            edgeMetadataDomainToPresentationMapper.toPresentation(it)
        } ?: EdgeMetadataPresentationModel(
            channel = 0,
            frequencyBand = ChannelSelection.ManualChannel.INSTANCE
        ),
        nodeAssociation = mapAssociations(input),
        isGateway = input.isGateway,
        isResidentialGateway = input.residentialGateway,
        ethernetLanPortMode = nodeEthernetPortModeDomainToPresentationMapper.toPresentation(input.ethernetLan.ethernetPort.mode),
        supportsEthernetPortEnablement = input.supportsEthernetPortEnablement,
        supportsNodeRemoval = input.supportsNodeRemoval
    )

    /**
     * Builds the association rows as a leading Placeholder followed by one Node per association,
     * where only index 0 gets drawNode true. For example, two associations give three items: the
     * Placeholder, the first Node drawn and the second Node not drawn. No associations give an
     * empty list with no Placeholder.
     */
    fun mapAssociations(nodeDetails: NodeDetailsDomainModel): List<NodeItem> =
        if (nodeDetails.nodeAssociation.isNotEmpty())
            listOf(NodeItem.Placeholder) + nodeDetails.nodeAssociation.mapIndexed { index, nodeAssociation ->
                nodeAssociationDomainToPresentationMapper.toPresentation(
                    NodeAssociationMapper.MapperInput(
                        nodeAssociation,
                        index == 0
                    )
                )
            }
        else listOf()
}
