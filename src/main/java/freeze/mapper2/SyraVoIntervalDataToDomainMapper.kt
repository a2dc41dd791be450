/*
 * Converts one stored interval into its domain form. Both time strings are parsed by the shared
 * schedule-time parser, and each stored day value becomes a domain day through
 * DaysOfTheWeekDomainModel.from, keeping list order.
 */
package freeze.mapper2

import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel
import mapper.DomainMapper
import app.freeze2.SyraVoIntervalDomainModel
import freeze.model2.SyraVoIntervalDataModel

class SyraVoIntervalDataToDomainMapper(
    private val scheduleTimeStringToTimeIntervalDomainMapper: ScheduleTimeStringToDomainMapper
) : DomainMapper<SyraVoIntervalDataModel, SyraVoIntervalDomainModel>() {
    override fun map(input: SyraVoIntervalDataModel) =
        SyraVoIntervalDomainModel(
            startTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(input.start),
            endTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(input.end),
            daysOfTheWeek = input.daysOfWeek.map {
                DaysOfTheWeekDomainModel.from(it)
            }
        )
}
