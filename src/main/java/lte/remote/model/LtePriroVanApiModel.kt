package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *Example:
 * {
 *   "networkId": "lte",
 *   "enable": true,
 *   "wan": true
 * }
 *
 */
@Serializable
@SerialName("com.galdenix.wifi.data.lte.remote.model.LtePriroVanApiModel")
data class LtePriroVanApiModel(
    val networkId:String,
    @SerialName("enable") val networkEnabled:Boolean,
    @SerialName("wan") val wanEnabled:Boolean
)
