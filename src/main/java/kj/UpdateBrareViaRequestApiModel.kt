/*
 * Serializable request body that sends only an IP address string, under the field name ip.
 */
package kj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.advancedsettings.model.UpdateBrareViaRequestApiModel")
data class UpdateBrareViaRequestApiModel(
    val ip: String
)
