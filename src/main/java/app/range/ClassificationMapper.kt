/*
 * Translates an API classification into one of three StatePolicy singletons and rejects the two
 * unsupported values.
 */
package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorClassificationApiModel
import mapper.DomainMapper
import ixrinor.StatePolicy

/**
 * Only conferencing, gaming and streaming have a domain equivalent.
 */
class ClassificationMapper : DomainMapper<IxriNorClassificationApiModel, StatePolicy>() {
    override fun map(input: IxriNorClassificationApiModel): StatePolicy {
        // The when has no else branch, so it must name every IxriNorClassificationApiModel value,
        // and any new value needs a case here.
        return when (input) {
            IxriNorClassificationApiModel.CONFERENCING -> StatePolicy.StatePolicyOne.INSTANCE
            IxriNorClassificationApiModel.GAMING -> StatePolicy.StatePolicyTwo.INSTANCE
            IxriNorClassificationApiModel.STREAMING -> StatePolicy.StatePolicyThree.INSTANCE
            // Throws IllegalStateException, which aborts any category mapping that contains this
            // classification.
            IxriNorClassificationApiModel.DEFAULT -> error("DEFAULT classification not supported")
            IxriNorClassificationApiModel.OTHER -> error("OTHER classification not supported")
        }
    }
}
