/*
 * Converts a data time schedule into a domain schedule by mapping each time through the injected
 * TimeRangeMapper, in order, and passing daysOfWeek through unchanged.
 */
package timeout.mapping2

import mapper.DomainMapper
import app.timeout.ScheduleDomainModel as ScheduleModel
import app.timeout.model2.TimeSchedule
import app.timeout6.TimeRangeMapper

class TimeIntervalListMapper(
    private val timeIntervalDataToDomainMapper: TimeRangeMapper
) : DomainMapper<TimeSchedule, ScheduleModel>() {

    override fun map(input: TimeSchedule): ScheduleModel {
        return ScheduleModel(
            times = input.times.map { timeIntervalDataToDomainMapper.map(it) },
            daysOfWeek = input.daysOfWeek
        )
    }
}
