/*
 * Mutable serializable template that pairs a TemplateType with an enable flag, two TimeSchedule
 * lists and a name.
 */
package app.timeout.model2

import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing on decode takes that default.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeTemplateDataModel")
data class TimeTemplateDataModel(
    @SerialName("id") var id: TemplateType = TemplateType.UNDEFINED,
    @SerialName("enable") var enable: Boolean = false,
    var schedules: List<TimeSchedule> = emptyList(),
    var customSchedules: List<TimeSchedule> = emptyList(),
    var deleteAllExceptSuspend: Boolean = false,

    var name: String = "",
)
