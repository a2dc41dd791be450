/*
 * Inverts AddNodesContextMapper, turning each UI add-nodes context back into its domain value, so
 * a context sent through both mappers comes back unchanged. Every UI value must be listed.
 */
package app.onboarding.mappers

import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import nodecontext.AddNodesContext

class AddNodesContextReverseMapper : PresentationMapper<AddNodesContextUiModel, AddNodesContext>() {
    override fun map(input: AddNodesContextUiModel): AddNodesContext {
        return when (input) {
            AddNodesContextUiModel.ONBOARDING -> AddNodesContext.Onboarding
            AddNodesContextUiModel.ADD_CELLULAR_NODE -> AddNodesContext.CellularNode
            AddNodesContextUiModel.ADD_ANY_NODE -> AddNodesContext.AnyNode
        }
    }
}
