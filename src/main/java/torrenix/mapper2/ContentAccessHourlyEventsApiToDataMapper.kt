package torrenix.mapper2

import app.protection.HourlyEventsApiModel
import mapper.DomainMapper
/**
 * sums the values declared in [HourlyEventsApiModel.contentAccessFirstCounts]
 * [HourlyEventsApiModel.contentAccessSecondCounts] [HourlyEventsApiModel.contentAccessThirdCounts]
 * and [HourlyEventsApiModel.contentAccessFourthCounts]
 * for every index of [hourRange] and every day of [dayRange], returning a [List] of days each
 * containing a [List] of [hourRange] counts
 */
internal class ContentAccessHourlyEventsApiToDataMapper :
    DomainMapper<HourlyEventsApiModel, List<List<Int>>>() {

    /**
     * Fixed at 30 days by 24 hours; shorter inputs throw IndexOutOfBoundsException.
     */
    private val dayRange = 0..29
    private val hourRange = 0..23

    /**
     * Example: 1, 2, 0 and 5 at the same day and hour give 8.
     */
    override fun map(input: HourlyEventsApiModel): List<List<Int>> {
        return dayRange.map { dayIndex ->
            hourRange.map { hourIndex ->
                input.contentAccessFirstCounts[dayIndex][hourIndex] +
                    input.contentAccessSecondCounts[dayIndex][hourIndex] +
                    input.contentAccessThirdCounts[dayIndex][hourIndex] +
                    input.contentAccessFourthCounts[dayIndex][hourIndex]
            }
        }
    }
}
