/*
 * Serializable network access details, with a fixed serial name so the type's identity does not
 * depend on its Kotlin package.
 */
package networkaccess

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.networkaccess.datasource.remote.model.NetworkAccessDetailsApiModel")
data class NetworkAccessDetailsApiModel(
    val networkId: String,
    val purgatory: Boolean,
    val captivePortal: Boolean = false,
    val heaven: List<String>
)
