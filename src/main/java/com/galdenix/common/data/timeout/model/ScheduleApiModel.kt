/*
 * Serializable schedule of time intervals and weekday numbers; absent fields decode to null
 * defaults.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleApiModel(
    var times: List<TimeIntervalApiModel>? = null,
    var daysOfWeek: List<Int>? = null
)
