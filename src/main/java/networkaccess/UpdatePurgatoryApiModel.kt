/*
 * Serializable body that carries a single on or off flag.
 */
package networkaccess

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.networkaccess.datasource.remote.model.UpdatePurgatoryApiModel")
data class UpdatePurgatoryApiModel(
    @SerialName("purgatory")
    val isPurgatoryOn: Boolean
)
