/*
 * Converts the whole node settings presentation into its UI model, mapping each node and sorting
 * the list by case-insensitive name.
 */
package node.settings.mapper

import app.common.mapper2.UiMapper
import app.nodesettings.NodeSettingsUiModel
import settings.presentation.NodeSettingsPresentationModel

class NodeSettingsPresentationToUiMapper(
    private val nodeSettingsNodePresentationToUiMapper: NodeSettingsNodePresentationToUiMapper,
) : UiMapper<NodeSettingsPresentationModel, NodeSettingsUiModel>() {

    override fun mapInput(input: NodeSettingsPresentationModel): NodeSettingsUiModel {
        val nodes = input.nodes
            .map(nodeSettingsNodePresentationToUiMapper::map)
            .sortedWith(NodeNameComparator())
        // Of the two computed arguments, buy-node visibility needs a non-blank add-node URL, buy
        // enabled and a non-flex location. Upgrade visibility needs a non-blank upgrade URL and
        // upgrade enabled, so a whitespace-only URL such as " " hides it.
        return NodeSettingsUiModel(
            nodes,
            input.isAddNodeEnabled,
            input.isBuyNodeEnabled,
            input.addNodeUrl,
            input.isFlexLocation,
            input.isBasicMode,
            input.isAddNodeEnabled,
            (input.addNodeUrl.isNotBlank() && input.isBuyNodeEnabled) && input.isFlexLocation.not(),
            input.upgradeSpeedUrl.isNotBlank() && input.isUpgradeSpeedEnabled,
            input.upgradeSpeedUrl
        )
    }
}
