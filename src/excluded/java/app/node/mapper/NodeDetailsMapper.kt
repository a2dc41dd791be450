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
     * mapAssociations runs twice per call, once for the flag and once for the list, so both always
     * agree for the same input.
     */
    override fun map(input: NodeDetailsDomainModel) = NodeDetailsPresentationModel(
        nodeId = input.nodeId,
        firmwareVersion = input.firmwareVersion,
        ethernetMacAddress1 = input.ethernetMacAddress1,
        ethernetMacAddress2 = input.ethernetMacAddress2,
        radioMacAddress24 = input.radioMacAddress24,
        radioMacAddress50 = input.radioMacAddress50,
        radioMacAddress50U = input.radioMacAddress50U,
        radioMacAddress50L = input.radioMacAddress50L,
        ipAddress = input.ipAddress,
        publicIpAddress = input.publicIpAddress,
        name = input.name,
        hasNodeAssociations = mapAssociations(input).isNotEmpty(),
        devices = input.devices.map {
            // Each device is wrapped with the node's isPeopleCapable so device rows can reflect
            // it.
            deviceDomainToPresentationMapper.toPresentation(
                DeviceDetailsMapper.MapperInput(
                    it,
                    input.isPeopleCapable
                )
            )
        },
        connectionStrength = connectionStrengthDomainToPresentationMapper.toPresentation(input.connectionStrengthType),
        edgeMetadata = input.metadata?.let {
            // Without metadata a default is used: edge id 0 with manual channel selection.
            edgeMetadataDomainToPresentationMapper.toPresentation(it)
        } ?: EdgeMetadataPresentationModel(
            edgeId = 0,
            channelSelection = ChannelSelection.ManualChannel
        ),
        nodeAssociations = mapAssociations(input),
        isGateway = input.isGateway,
        isResidentialGateway = input.residentialGateway,
        ethernetLanPortMode = nodeEthernetPortModeDomainToPresentationMapper.toPresentation(input.ethernetLan.ethernetPort.mode),
        isEthernetLanPortEnablementEnabled = input.supportsEthernetPortEnablement,
        isNodeRemovalEnabled = input.supportsNodeRemoval
    )

    /**
     * A non-empty result starts with one placeholder, so two associations give three items; only
     * the first real association is drawn.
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
