/*
 * Picks the status item shown for one found node. The residential gateway flag is checked first
 * and overrides the model, so a gateway of any model shows ResidentialGatewayFound. Otherwise each
 * named model has its own item, and Hub and Other share PodFound.
 */
package app.onboarding.mappers

import app.addnodes.NodeModelTypePresentation as NodeModel
import app.addnodes.NodePresentationModel
import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesStatusItem

class NodePresentationToUiItemMapper : UiMapper<NodePresentationModel, AddNodesStatusItem>() {
    override fun mapInput(input: NodePresentationModel): AddNodesStatusItem {
        if (input.isResidentialGateway) return AddNodesStatusItem.ResidentialGatewayFound.instance
        return when (input.model) {
            NodeModel.TelreTia -> AddNodesStatusItem.TelreTiaFound.instance
            NodeModel.TelreTia6E -> AddNodesStatusItem.TelreTia6eFound.instance
            NodeModel.TelreTiaLte -> AddNodesStatusItem.TelreTiaLteFound.instance
            NodeModel.TelreTiaAx -> AddNodesStatusItem.TelreTiaAxFound.instance
            NodeModel.Hub, NodeModel.Other -> AddNodesStatusItem.PodFound.instance
        }
    }
}
