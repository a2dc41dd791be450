/*
 * Converts one settings node from the domain into its presentation model. The id, name and two
 * gateway flags pass through, NodeModelTypeMapper2 converts the hardware model, and the connection
 * strength selects an ItemState singleton.
 */
package app.settings3

import com.galdenix.wifi.domain.core.model.ConnectionStrengthType as ConnectionStrengthDomainModel
import app.domain.model.SettingsNodeDomainModel
import app.mapping4.PresentationMapper
import app.node.mapper.NodeModelTypeMapper2
import settings.presentation.ItemState
import settings.presentation.NodesPresentationModel

class NodeSettingsNodeMapper(
    private val nodeModelTypeDomainToPresentationMapper: NodeModelTypeMapper2,
) : PresentationMapper<SettingsNodeDomainModel, NodesPresentationModel>() {
    override fun map(input: SettingsNodeDomainModel): NodesPresentationModel {
        // Arguments are positional, so their order must match the NodesPresentationModel
        // constructor.
        return NodesPresentationModel(
            input.id,
            input.name,
            nodeModelTypeDomainToPresentationMapper.toPresentation(input.model),
            when (input.connectionStrength) {
                // Each strength gets its own item, except NOT_CONNECTED and UNKNOWN, which share
                // BannerItem. Because this when has no else, a new strength fails compilation
                // until it is mapped.
                ConnectionStrengthDomainModel.EXCELLENT -> ItemState.DividerItem.instance
                ConnectionStrengthDomainModel.GOOD -> ItemState.SpacerItem.instance
                ConnectionStrengthDomainModel.FAIR -> ItemState.FooterItem.instance
                ConnectionStrengthDomainModel.POOR -> ItemState.TileItem.instance
                ConnectionStrengthDomainModel.CALCULATING -> ItemState.HeaderItem.instance
                ConnectionStrengthDomainModel.NOT_CONNECTED,
                ConnectionStrengthDomainModel.UNKNOWN -> ItemState.BannerItem.instance
            },
            input.isGateway,
            input.isResidentialGateway,
        )
    }
}
