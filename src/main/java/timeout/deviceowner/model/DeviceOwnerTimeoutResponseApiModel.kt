/*
 * Describes a device owner's timeout response as a frozen flag plus suspended, auto-expire and
 * forever options, where only timeTemplates may be absent and then defaults to null.
 */
package timeout.deviceowner.model

import app.timeout.model2.TimeoutAutoExpireApiModel
import app.timeout.model2.TimeoutTemplateApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.deviceowner.DeviceOwnerTimeoutResponseApiModel")
data class DeviceOwnerTimeoutResponseApiModel(
    val frozen: Boolean,
    val suspended: TimeoutTemplateApiModel,
    val timeTemplates: List<TimeoutTemplateApiModel>? = null,
    val autoExpire: TimeoutAutoExpireApiModel,
    val forever: TimeoutTemplateApiModel
)
