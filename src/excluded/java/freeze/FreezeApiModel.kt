/*
 * Serializable freeze state whose template list and schedules default to null, so input without
 * those keys still decodes.
 */
package freeze

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.schedule.model.FreezeStateDevice
import app.timeout.model2.TimeoutAutoExpireApiModel
import app.timeout.model2.TimeoutTemplateApiModel

/**
 * Frozen, suspended, autoExpire and forever have no defaults and must always be present.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.freeze.FreezeApiModel")
internal data class FreezeApiModel(
    val frozen: Boolean,
    val suspended: TimeoutTemplateApiModel,
    val timeTemplates: List<TimeoutTemplateApiModel>? = null,
    val autoExpire: TimeoutAutoExpireApiModel,
    val schedules: Collection<FreezeStateDevice>? = null,
    val forever: TimeoutTemplateApiModel
)
