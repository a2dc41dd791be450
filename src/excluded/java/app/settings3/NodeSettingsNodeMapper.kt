package app.settings3

import app.domain.model.ConnectionStrengthDomainModel
import app.domain.model.SettingsNodeDomainModel
import app.mapping4.PresentationMapper
import app.node.mapper.NodeModelTypeMapper2
import settings.presentation.ItemState
import settings.presentation.NodesPresentationModel

/**
 * Maps one settings node to its presentation model.
 */
class NodeSettingsNodeMapper(
    private val nodeModelTypeDomainToPresentationMapper: NodeModelTypeMapper2,
) : PresentationMapper<SettingsNodeDomainModel, NodesPresentationModel>() {
    /**
     * Connection strength selects the item state; the when must stay exhaustive over the enum.
     */
    override fun map(input: SettingsNodeDomainModel): NodesPresentationModel {
        return NodesPresentationModel(
            nodeId = input.nodeId,
            nodeName = input.nodeName,
            nodeModel = nodeModelTypeDomainToPresentationMapper.toPresentation(input.model),
            nodeSpeeds = when (input.connectionStrength) {
                // Every strength level has its own item state.
                ConnectionStrengthDomainModel.NONE -> ItemState.DividerItem
                ConnectionStrengthDomainModel.WEAK -> ItemState.SpacerItem
                ConnectionStrengthDomainModel.MODERATE -> ItemState.FooterItem
                ConnectionStrengthDomainModel.STRONG -> ItemState.TileItem
                ConnectionStrengthDomainModel.EXCELLENT -> ItemState.HeaderItem
                // UNKNOWN and WIRED share the banner item state.
                ConnectionStrengthDomainModel.UNKNOWN,
                ConnectionStrengthDomainModel.WIRED -> ItemState.BannerItem
            },
            isGateway = input.isGateway,
            isResidentialGateway = input.isResidentialGateway,
        )
    }
}
