package torrenix.mapper2

import app.protection.HourlyEventsApiModel
import mapper.DomainMapper
/**
 * sums the values declared in [HourlyEventsApiModel.lanreRiaFirstCounts]
 * and [HourlyEventsApiModel.lanreRiaSecondCounts]
 * for every index of [hourRange] and every day of [dayRange], returning a [List] of days each
 * containing a [List] of [hourRange] counts
 */
internal class LanreRiaHourlyEventsApiToDataMapper :
    DomainMapper<HourlyEventsApiModel, List<List<Int>>>() {

    /**
     * Fixed 30 days by 24 hours, so every input array must be at least 30 by 24 or indexing
     * throws.
     */
    private val dayRange = 0..29
    private val hourRange = 0..23

    /**
     * Example: first counts 3 and second counts 4 at day 0, hour 5 give 7 at that cell.
     */
    override fun map(input: HourlyEventsApiModel): List<List<Int>> {
        return dayRange.map { dayIndex ->
            hourRange.map { hourIndex ->
                input.lanreRiaFirstCounts[dayIndex][hourIndex] +
                    input.lanreRiaSecondCounts[dayIndex][hourIndex]
            }
        }
    }
}
