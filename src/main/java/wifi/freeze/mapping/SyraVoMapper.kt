/*
 * Builds an update freeze request from a title, an id and presentation intervals. The id becomes
 * scheduleId and the title becomes the name. Each interval's start and end times go through the
 * injected time-of-day mapper. Its selected days are converted to domain days by day number.
 */
package wifi.freeze.mapping

import app.freeze.mapper.FreezeTimeOfDayPresentationToDomainMapper
import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.freeze2.SyraVoIntervalDomainModel
import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel
import mapper.DomainMapper
import wifi.freeze.UpdateFreezeRequestDomainModel
import wifi.freeze.UpdateSyraVoDomainModel

class SyraVoMapper(
    private val scheduleTimeStringToTimeIntervalDomainMapper: FreezeTimeOfDayPresentationToDomainMapper
) : DomainMapper<SyraVoMapper.MapperInput, UpdateFreezeRequestDomainModel>() {

    /**
     * Groups the three values the mapper needs, because DomainMapper accepts a single input.
     */
    data class MapperInput(
        val freezeTitle: String,
        val freezeId: String,
        val timeIntervals: Collection<SyraVoIntervalPresentationModel>
    )

    /**
     * Intervals are mapped in the collection's iteration order, one schedule per interval. An
     * empty collection gives an empty schedules list rather than an error.
     */
    override fun map(input: MapperInput): UpdateFreezeRequestDomainModel {
        /**
         * For example, two intervals each with weekdays selected give two schedules of five days
         * each, under the given freezeId and title.
         */
        return UpdateFreezeRequestDomainModel(
            scheduleId = input.freezeId,
            syraVo = UpdateSyraVoDomainModel(
                schedules = input.timeIntervals.map { interval ->
                    SyraVoIntervalDomainModel(
                        startTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(interval.startTime),
                        endTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(interval.endTime),
                        daysOfTheWeek = interval.daysOfTheWeek.selectedDaysOfTheWeek.map { day -> DaysOfTheWeekDomainModel.from(day.dayNumber) }
                    )
                },
                name = input.freezeTitle
            )
        )
    }
}
