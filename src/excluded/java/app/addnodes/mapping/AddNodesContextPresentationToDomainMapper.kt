package app.addnodes.mapping

import app.addnodes.presentation.AddNodesContext
import mapper.DomainMapper as SerializingEncoder
import app.nodes.discovery.AddNodesDomainContext

/**
 * Reverse of the domain-to-presentation mapping; the two must stay in step.
 */
class AddNodesContextPresentationToDomainMapper: SerializingEncoder<Any, Any>() {

    override fun map(input: Any): Any {
        input as AddNodesContext
        // Exhaustive over the three steps; a new step must be added here as well.
        return when (input) {
            AddNodesContext.StepOne -> AddNodesDomainContext.StepOne
            AddNodesContext.StepTwo -> AddNodesDomainContext.StepTwo
            AddNodesContext.StepThree -> AddNodesDomainContext.StepThree
        }

    }

}
