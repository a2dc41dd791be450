/*
 * Holds three string fields for a request body, each sent under its own JSON key.
 */
package id0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required, with no defaults.
 */
@Serializable
@SerialName("com.galdenix.residential.data.bratelor.remote.model.BrateLorExchangeTokenRequestApiModel")
data class BrateLorExchangeTokenRequestApiModel(
    @SerialName("saToken") val saToken: String,
    @SerialName("saUrl") val saUrl: String,
    @SerialName("appType") val appType: String,
)
