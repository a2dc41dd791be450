/*
 * Converts a domain interval back into its stored form. The start and end times are formatted by
 * the shared time-to-string mapper, and each domain day is reduced to its value, keeping list
 * order.
 */
package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.SyraVoIntervalDomainModel
import freeze.model2.SyraVoIntervalDataModel

class SyraVoIntervalDomainToDataMapper(
    private val scheduleTimeIntervalToStringMapper: TimeIntervalToStringMapper
) : DataMapper<SyraVoIntervalDomainModel, SyraVoIntervalDataModel>() {
    override fun mapToData(input: SyraVoIntervalDomainModel) =
        SyraVoIntervalDataModel(
            start = scheduleTimeIntervalToStringMapper.map(input.startTime),
            end = scheduleTimeIntervalToStringMapper.map(input.endTime),
            daysOfWeek = input.daysOfTheWeek.map {
                it.value
            }
        )
}
