package app.onboarding.mappers

import app.addnodes.NodeModel
import app.addnodes.NodePresentationModel
import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesStatusItem

class NodePresentationToUiItemMapper : UiMapper() {
    override fun mapInput(input: NodePresentationModel): AddNodesStatusItem {
        // A residential gateway is reported as such regardless of its model, so this check must
        // stay ahead of the model mapping.
        if (input.isResidentialGateway) return AddNodesStatusItem.ResidentialGatewayFound
        return when (input.model) {
            NodeModel.TelreTia -> AddNodesStatusItem.TelreTiaFound
            NodeModel.TelreTia6e -> AddNodesStatusItem.TelreTia6eFound
            NodeModel.TelreTiaLte -> AddNodesStatusItem.TelreTiaLteFound
            NodeModel.TelreTiaAx -> AddNodesStatusItem.TelreTiaAxFound
            // Unknown models are shown as a plain Pod.
            NodeModel.Pod, NodeModel.Unknown -> AddNodesStatusItem.PodFound
        }
    }
}
