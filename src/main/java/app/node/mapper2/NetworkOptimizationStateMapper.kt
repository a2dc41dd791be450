/*
 * Maps the optimization state string from the server to a NetworkOptimizationDataModel.State.
 * Matching is exact and case-sensitive, so any unlisted or differently cased text gives Failed.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import mapper.DomainMapper
class NetworkOptimizationStateMapper :
    DomainMapper<String, NetworkOptimizationDataModel.State>() {
    override fun map(input: String): NetworkOptimizationDataModel.State =
        when (input) {
            "initiated" -> NetworkOptimizationDataModel.State.Initiated
            "in_progress" -> NetworkOptimizationDataModel.State.InProgress
            "optimized" -> NetworkOptimizationDataModel.State.Optimized
            else -> NetworkOptimizationDataModel.State.Failed
        }
}
