/*
 * Request body that toggles live motion, serialized under the key "liveMotionEnabled"; the
 * no-argument constructor builds an enabling request.
 */
package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyLiveMotionSecurityStateRequestApiModel")
data class ModifyLiveMotionSecurityStateRequestApiModel(
    @SerialName("liveMotionEnabled")
    val isEnabled: Boolean
) {
    constructor() : this(true)
}
