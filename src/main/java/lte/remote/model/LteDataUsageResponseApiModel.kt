/*
 * Wraps a required, non-null list of LTE data usage records under the response's data key.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.lte.remote.model.LteDataUsageResponseApiModel")
data class LteDataUsageResponseApiModel(val data: List<LteDataUsageApiModel>)
