/*
 * Serializable dashboard summary: whether optimization happened, plus details of it, if any.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default; optimization accepts null.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NetworkOptimizationDashboardApiModel")
data class NetworkOptimizationDashboardApiModel(
    val hasBeenOptimized: Boolean,
    val optimization: NetworkOptimizationApiModel?
)
