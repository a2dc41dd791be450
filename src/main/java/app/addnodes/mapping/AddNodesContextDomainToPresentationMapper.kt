/*
 * Turns an add-nodes context into its presentation value. The input is cast to
 * AddNodesDomainContext, so other types throw ClassCastException, and each value maps to its
 * same-named counterpart.
 */
package app.addnodes.mapping

import nodecontext.AddNodesContext
import app.mapping4.PresentationMapper
import nodecontext.AddNodesContext as AddNodesDomainContext

class AddNodesContextDomainToPresentationMapper: PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        input as AddNodesDomainContext
        return when (input) {
            AddNodesDomainContext.Onboarding -> AddNodesContext.Onboarding
            AddNodesDomainContext.CellularNode -> AddNodesContext.CellularNode
            AddNodesDomainContext.AnyNode -> AddNodesContext.AnyNode
        }

    }

}
