/*
 * Serializable response envelope holding only the optimization dashboard, which has no default.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NetworkOptimizationResponseApiModel")
data class NetworkOptimizationResponseApiModel(
    val dashboard: NetworkOptimizationDashboardApiModel
)
