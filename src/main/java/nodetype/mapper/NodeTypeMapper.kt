/*
 * Chooses the next onboarding destination from the node setup provider. A modem always goes to
 * setup. A pod shows type selection only when the feature is enabled and no node type has been
 * chosen yet, and otherwise skips selection.
 */
package nodetype.mapper

import app.mapping4.PresentationMapper
import app.nodesetup.NodeSetupProvider
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import app.common.navigation.PresentationDestination
import nodetype.NodeTypeSelectionResult
import nodetype.NodeTypeSelectionSkippedResult
import nodetype.NodeTypeSetupResult

class NodeTypeMapper: PresentationMapper<NodeTypeMapper.MapperInput, PresentationDestination>() {

    override fun map(
        input: MapperInput
    ): PresentationDestination =
        when (input.nodeSetupProvider) {
            NodeSetupProvider.Modem -> NodeTypeSetupResult
            NodeSetupProvider.Pod -> {
                // For example, a Pod with selection enabled and nodeType None gives
                // NodeTypeSelectionResult, while the same input with any chosen type, or with
                // selection disabled, gives NodeTypeSelectionSkippedResult.
                if (input.isNodeTypeSelectionEnabled && input.nodeType is SelectedNodeTypeDomainModel.None) {
                    NodeTypeSelectionResult
                } else {
                    NodeTypeSelectionSkippedResult
                }
            }
        }

    /**
     * Bundles the three inputs map needs, so a caller builds one value per decision.
     */
    data class MapperInput(
        val nodeType: SelectedNodeTypeDomainModel,
        val nodeSetupProvider: NodeSetupProvider,
        val isNodeTypeSelectionEnabled: Boolean
    )
}
