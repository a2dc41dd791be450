/*
 * Immutable view state for finding and renaming nodes. It starts in the LookingForNodes status
 * with no renamed nodes and a null nearbyNode, and the data class copy() produces each updated
 * state.
 */
package app.zalsatix.state

import app.valranor.contract.ViewState
import app.nodes.ClaimedNodePresentationModel
import app.nodes.RenamedNodePresentationModel
import com.galdenix.residential.presentation.locateandnamenode.model.ZalsaTixStatusPresentationModel

data class ZalsaTixViewState(
    val notRenamedNodesCount: Int = 0,
    val renamedNodes: List<RenamedNodePresentationModel> = listOf(),
    val zalsaTixStatus: ZalsaTixStatusPresentationModel = ZalsaTixStatusPresentationModel.LookingForNodes,
    val nearbyNode: ClaimedNodePresentationModel? = null
) : ViewState
