/*
 * Serializable request body that carries a single flag for turning universal plug and play on or
 * off.
 */
package kj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.advancedsettings.model.UniversalPlugAndPlayRequestApiModel")
data class UniversalPlugAndPlayRequestApiModel(
    val enabled: Boolean
)
