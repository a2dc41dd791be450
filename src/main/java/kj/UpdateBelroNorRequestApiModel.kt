/*
 * Serializable request body with the same fields as BelroNor.Custom: a required primary DNS and a
 * nullable secondary DNS.
 */
package kj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.advancedsettings.model.UpdateBelroNorRequestApiModel")
data class UpdateBelroNorRequestApiModel(
    val primaryDns: String,
    val secondaryDns: String?
)
