package nodetype.mapper

import app.mapping4.PresentationMapper
import app.nodesetup.NodeSetupProvider
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import nodetype.result.NodeTypeSelectionResult
import nodetype.result.NodeTypeSelectionSkippedResult
import nodetype.result.NodeTypeSetupResult

class NodeTypeMapper: PresentationMapper<NodeTypeMapper.MapperInput, Any>() {

    /**
     * Legacy always yields the setup result, whatever the node type or flag; only Wizard consults
     * them.
     */
    override fun map(
        input: MapperInput
    ) =
        when (input.nodeSetupProvider) {
            NodeSetupProvider.Legacy -> NodeTypeSetupResult
            NodeSetupProvider.Wizard -> {
                // Selection is offered only when the feature flag is on and no node type was
                // chosen yet; any chosen type skips it.
                if (input.isNodeTypeSelectionEnabled && input.nodeType is SelectedNodeTypeDomainModel.None) {
                    NodeTypeSelectionResult
                } else {
                    NodeTypeSelectionSkippedResult
                }
            }
        }

    /**
     * Input bundle for map; all three fields are required, so no defaults apply.
     */
    data class MapperInput(
        val nodeType: SelectedNodeTypeDomainModel,
        val nodeSetupProvider: NodeSetupProvider,
        val isNodeTypeSelectionEnabled: Boolean
    )
}
