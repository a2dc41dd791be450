/*
 * Serializable schedule pairing time intervals with days of the week; the fixed serial name keeps
 * its encoded type name apart from the package.
 */
package app.timeout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.ScheduleDataModel")
data class ScheduleDataModel(
    var times: List<TimeIntervalDataModel>,
    var daysOfWeek: List<Int>,
)
