package freeze.mapper2

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel

class TwelveHourPeriodMappers {
    /** The twenty-four-hour hour of a twelve-hour time: the inverse of ScheduleTimeStringToDomainMapper's parse. */
    fun map(input: MapperInput): Int =
        input.hour % 12 + if (input.period == TwelveHourPeriodDomainModel.PM) 12 else 0

    /**
     * Pairs an hour with its period; the hour's range is not checked here.
     */
    data class MapperInput(
        val hour: Int,
        val period: TwelveHourPeriodDomainModel,
    )
}
