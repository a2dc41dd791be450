/*
 * Serializable freeze state for the at-home case: whether freezing is on, the suspended and
 * forever timeout templates, auto-expire settings and per-device schedule states.
 */
package freeze

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.schedule.model.FreezeStateDevice
import app.timeout.model2.TimeoutAutoExpireApiModel
import app.timeout.model2.TimeoutTemplateApiModel

@Serializable
@SerialName("com.galdenix.wifi.data.freeze.AtHomeFreezeApiModel")
internal data class AtHomeFreezeApiModel(
    val frozen: Boolean,
    val suspended: TimeoutTemplateApiModel,
    val forever: TimeoutTemplateApiModel,
    val autoExpire: TimeoutAutoExpireApiModel,
    val schedules: Collection<FreezeStateDevice>
)
