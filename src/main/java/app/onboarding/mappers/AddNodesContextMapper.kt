/*
 * Converts each domain add-nodes context into its matching UI value one to one. Because the when
 * has no else branch, a new context value fails to compile here until it is mapped.
 */
package app.onboarding.mappers

import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import nodecontext.AddNodesContext

class AddNodesContextMapper : UiMapper<AddNodesContext, AddNodesContextUiModel>() {
    override fun mapInput(input: AddNodesContext): AddNodesContextUiModel {
        return when (input) {
            AddNodesContext.CellularNode -> AddNodesContextUiModel.ADD_CELLULAR_NODE
            AddNodesContext.AnyNode -> AddNodesContextUiModel.ADD_ANY_NODE
            AddNodesContext.Onboarding -> AddNodesContextUiModel.ONBOARDING
        }
    }
}
