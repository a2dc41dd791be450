package app.settings3

import app.domain.model.NodesInformationDomainModel
import app.mapping4.PresentationMapper
import settings.presentation.NodeSettingsPresentationModel

/**
 * Builds the node settings screen model from node information.
 */
class NodeSettingsMapper(
    private val nodeSettingsNodeDomainToPresentationMapper: NodeSettingsNodeMapper,
) : PresentationMapper<NodesInformationDomainModel, NodeSettingsPresentationModel>() {
    /**
     * Each node is mapped in input order; an empty node list gives an empty list. isCapable comes
     * from the access flag of modifyNodesCapabilities.
     */
    override fun map(input: NodesInformationDomainModel): NodeSettingsPresentationModel {
        return NodeSettingsPresentationModel(
            nodes = input.nodes.map { nodeSettingsNodeDomainToPresentationMapper.toPresentation(it) },
            enabled = input.isNodesEnabled,
            isCapable = input.modifyNodesCapabilities.isAccessEnabled,
            buyNodesLink = input.buyNodeUrl,
            isFlexEnabled = input.isFlexLocation,
            isBasicMode = input.isBasicMode,
            isUpgradeSpeedEnabled = input.isUpgradeSpeedEnabled,
            upgradeSpeedUrl = input.upgradeSpeedUrl,
        )
    }
}
