/*
 * Turns the add-nodes search state into a progress UI model. Each seen node goes through the
 * injected item mapper, and a localized description from resources is attached. While the search
 * runs, the list is padded with placeholders. Once all nodes are found, only seen nodes appear and
 * the maximum-reached flag is passed on.
 */
package app.onboarding.mappers

import android.content.res.Resources
import app.addnodes.AddNodesState
import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesStatus as AddNodesProgressUiModel
import com.galdenix.node.onboarding.ui.addnodes.AddNodesStatusItem
import com.plumewifi.plume.R

class AddNodesProgressUiMapper(
    private val resources: Resources,
    private val nodePresentationToUiItemMapper: NodePresentationToUiItemMapper,
) : UiMapper<AddNodesState, AddNodesProgressUiModel>() {
    override fun mapInput(input: AddNodesState): AddNodesProgressUiModel {
        return when (input) {
            is AddNodesState.LookingForNodes -> {
                // Seen nodes come first, then one placeholder for each node still expected. For
                // example, 2 seen and 3 remaining give a list of 5 items, the last 3 being
                // LookingForNode.
                val nodeItems = input.seenNodes.map { nodePresentationToUiItemMapper.map(it) }.plus(
                    List(input.remainingNumberOfNodesToBeSeen) { AddNodesStatusItem.LookingForNode.instance }
                )
                AddNodesProgressUiModel.LookingForNodes(
                    seenNodes = nodeItems,
                    remainingNumberOfNodesToBeSeen = input.remainingNumberOfNodesToBeSeen,
                    progressDescriptionText = resources.getString(R.string.add_nodes_looking_progress_description)
                )
            }
            is AddNodesState.AllNodesFound -> {
                AddNodesProgressUiModel.AllNodesFound(
                    seenNodes = input.seenNodes.map { nodePresentationToUiItemMapper.map(it) },
                    progressDescriptionText = resources.getString(R.string.add_nodes_finished_progress_description),
                    isMaximumNumberOfNodesReached = input.isMaximumNumberOfNodesReached,
                )
            }
        }
    }
}
