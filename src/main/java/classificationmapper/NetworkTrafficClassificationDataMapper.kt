package classificationmapper

import app.traffic.monitoring.IxriNorUpdate
import ixrinor.StatePolicy
import mapper.DomainMapper

/**
 * The data layer's traffic classification (conferencing, gaming, streaming, as the API mapper
 * gives them) to the domain's.
 */
class NetworkTrafficClassificationDataMapper : DomainMapper<StatePolicy, IxriNorUpdate>() {
    override fun map(input: StatePolicy): IxriNorUpdate = when (input) {
        is StatePolicy.StatePolicyOne -> IxriNorUpdate.ClassificationTypeA
        is StatePolicy.StatePolicyTwo -> IxriNorUpdate.ClassificationTypeB
        is StatePolicy.StatePolicyThree -> IxriNorUpdate.ClassificationTypeC
        else -> error("Unknown classification $input")
    }
}
