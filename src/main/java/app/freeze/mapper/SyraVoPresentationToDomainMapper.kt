/*
 * Assembles the domain request that creates and enables a location freeze from the subject, the
 * title and the intervals picked on screen. Each interval's start and end times go through the
 * injected time-of-day mapper, which in turn uses the period mapper. Each interval's selected days
 * are turned into domain day values by their day numbers. The result nests an
 * AddLocationSyraVoRequest inside the create-and-enable model.
 */
package app.freeze.mapper

import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.freeze2.AddLocationSyraVoRequestDomainModel as AddLocationSyraVoRequest
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.SyraVoIntervalDomainModel
import app.freeze2.FreezeSubject

import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel

import mapper.DomainMapper

class SyraVoPresentationToDomainMapper(
    private val scheduleTimeStringToTimeIntervalDomainMapper: FreezeTimeOfDayPresentationToDomainMapper
) : DomainMapper<SyraVoPresentationToDomainMapper.MapperInput,
        CreateAndEnableLocationFreezeDomainModel>() {

    /**
     * Holds the input gathered from the screen; timeIntervals may be any Collection and is mapped
     * in its iteration order.
     */
    data class MapperInput(
        val freezeSubjectId: FreezeSubject,
        val freezeTitle: String,
        val timeIntervals: Collection<SyraVoIntervalPresentationModel>
    )

    override fun map(
        input: MapperInput
    ): CreateAndEnableLocationFreezeDomainModel {
        /**
         * freezeTitle becomes the request name, and an empty timeIntervals gives an empty
         * schedules list.
         */
        return CreateAndEnableLocationFreezeDomainModel(
            freezeSubjectId = input.freezeSubjectId,
            addLocationSyraVoRequestDomainModel = AddLocationSyraVoRequest(
                schedules = input.timeIntervals.map { scheduleInterval ->
                    SyraVoIntervalDomainModel(
                        startTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(
                            scheduleInterval.startTime
                        ),
                        endTime = scheduleTimeStringToTimeIntervalDomainMapper.toDomain(
                            scheduleInterval.endTime
                        ),
                        daysOfTheWeek = scheduleInterval.daysOfTheWeek.selectedDaysOfTheWeek.map {
                            // Only the selected days are converted, so an interval with no
                            // selected days gets an empty daysOfTheWeek list.
                            DaysOfTheWeekDomainModel.from(it.dayNumber)
                        }
                    )
                },
                name = input.freezeTitle
            )
        )
    }
}
