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
     * Each node is mapped in input order; an empty node list gives an empty list. isBuyNodeEnabled
     * comes from the buy-node capability of modifyNodesCapabilities.
     */
    override fun map(input: NodesInformationDomainModel): NodeSettingsPresentationModel {
        return NodeSettingsPresentationModel(
            input.nodes.map { nodeSettingsNodeDomainToPresentationMapper.toPresentation(it) },
            input.isNodesEnabled,
            input.modifyNodesCapabilities.hasBuyNodeCapability,
            input.buyNodeUrl,
            input.isFlexLocation,
            input.isBasicMode,
            input.isUpgradeSpeedEnabled,
            input.upgradeSpeedUrl,
        )
    }
}
