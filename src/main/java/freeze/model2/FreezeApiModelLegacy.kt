/*
 * Serializable freeze state that keeps a fixed serial name, so its encoded type name does not
 * follow the Kotlin package.
 */
package freeze.model2

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.timeout.model2.TimeoutAutoExpireApiModel

/**
 * The JSON key "frozen" maps to isFrozen, and every field has a default, so a payload that leaves
 * a field out decodes to unfrozen with null schedules.
 */
@Deprecated("Use FreezeApiModel instead MOBY-17596")
@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.FreezeApiModelLegacy")
data class FreezeApiModelLegacy(
    @SerialName("frozen")
    var isFrozen: Boolean = false,
    var suspended: TimeTemplateApiModel? = null,
    var autoExpire: TimeoutAutoExpireApiModel? = null,
    var timeTemplates: Collection<TimeTemplateApiModel>? = null
)
