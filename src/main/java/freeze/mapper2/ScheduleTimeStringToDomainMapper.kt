/*
 * Parses a schedule time string by fixed positions, reading the hour from characters 0–1 and the
 * minute from characters 3–4; the separator at index 2 is never checked.
 */
package freeze.mapper2

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel
import mapper.DomainMapper
import app.freeze2.TimeIntervalDomainModel as ScheduleTimeDomainModel

// Parses an "HH:mm" 24-hour time into a twelve-hour time with its period
class ScheduleTimeStringToDomainMapper :
    DomainMapper<
        String,
        ScheduleTimeDomainModel
        >() {
    // Hours 12 and 0 both become 0: "12:15" gives 0, 15, PM, "00:15" gives 0, 15, AM, and "13:45"
    // gives 1, 45, PM. A string shorter than five characters makes substring throw, and non-digits
    // make toInt throw.
    override fun map(input: String) = ScheduleTimeDomainModel(
        hour = input.substring(0..1).toInt() % 12,
        minute = input.substring(3..4).toInt(),
        period = if (input.substring(0..1).toInt() >= 12) TwelveHourPeriodDomainModel.PM else TwelveHourPeriodDomainModel.AM
    )
}
