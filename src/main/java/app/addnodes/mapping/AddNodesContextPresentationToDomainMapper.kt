/*
 * Reverses the domain-to-presentation context mapper. It casts the input to AddNodesContext,
 * throwing ClassCastException for other types, and returns the same-named domain value for each of
 * the three contexts.
 */
package app.addnodes.mapping

import nodecontext.AddNodesContext
import mapper.DomainMapper
import nodecontext.AddNodesContext as AddNodesDomainContext

class AddNodesContextPresentationToDomainMapper: DomainMapper<Any, Any>() {

    override fun map(input: Any): Any {
        input as AddNodesContext
        return when (input) {
            AddNodesContext.Onboarding -> AddNodesDomainContext.Onboarding
            AddNodesContext.CellularNode -> AddNodesDomainContext.CellularNode
            AddNodesContext.AnyNode -> AddNodesDomainContext.AnyNode
        }

    }

}
