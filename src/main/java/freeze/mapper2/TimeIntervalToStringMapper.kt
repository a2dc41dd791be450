/*
 * Formats a domain schedule time as an hour and a minute joined by a colon. The hour and period
 * are first handed to the twelve-hour period mapper, and its result is then joined with the
 * minute.
 */
package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.TimeIntervalDomainModel as ScheduleTimeDomainModel

class TimeIntervalToStringMapper(
    val twelveHourToTwentyFourHourPeriodMapper: TwelveHourPeriodMappers
) : DataMapper<ScheduleTimeDomainModel, String>() {
    override fun mapToData(input: ScheduleTimeDomainModel): String {
        return with(
            twelveHourToTwentyFourHourPeriodMapper.map(
                TwelveHourPeriodMappers.MapperInput(
                    hour = input.hour,
                    period = input.period
                )
            )
        ) {
            // Both parts are left-padded to two characters, so a mapper result of 9 with minute 5
            // gives "09:05". padStart never shortens, so a value of three or more characters is
            // kept as it is.
            this.toString().padStart(2, '0') + ":" + input.minute.toString().padStart(2, '0')
        }
    }
}
