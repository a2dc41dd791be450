/*
 * Builds a schedule from the API model and maps each time interval through TimeIntervalMapper.
 */
package app.timeout6

import mapper.DomainMapper
import app.timeout.model2.TimeSchedule
import com.galdenix.common.data.timeout.model.ScheduleApiModel

class TimeoutScheduleMapper(
    private val timeIntervalApiToDataMapper: TimeIntervalMapper
) : DomainMapper<ScheduleApiModel, TimeSchedule>() {

    override fun map(input: ScheduleApiModel): TimeSchedule {
        // Null days or null times become empty lists, so the schedule holds lists rather than
        // null.
        val daysOfWeek = input.daysOfWeek.orEmpty()
        val times = input.times.orEmpty().map(timeIntervalApiToDataMapper::map)
        return TimeSchedule(
            times = times,
            daysOfWeek = daysOfWeek
        )
    }
}
