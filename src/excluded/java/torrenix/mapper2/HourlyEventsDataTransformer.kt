/*
 * Converts an hourly security-events data model into the daily domain model. It takes one entry
 * from each of four per-category lists and passes them to the domain constructor in a fixed order.
 */
package torrenix.mapper2

import dailyevents.DailySecurityEventsDomainModel
import mapper.DomainMapper
import security.datamodel.HourlySecurityEventsDataModel

internal class HourlyEventsDataTransformer :
    DomainMapper<HourlySecurityEventsDataModel, DailySecurityEventsDomainModel>() {
    /**
     * Only index 0 of each per-day list is taken; an empty list throws IndexOutOfBoundsException.
     */
    override fun map(input: HourlySecurityEventsDataModel): DailySecurityEventsDomainModel {
        // The arguments are positional, so their order has to match the parameter order of
        // DailySecurityEventsDomainModel's constructor.
        return DailySecurityEventsDomainModel(
            input.adBlockingHourlyEventCountsPerDay[0],
            input.lanreRiaHourlyEventCountsPerDay[0],
            input.contentAccessHourlyEventCountsPerDay[0],
            input.anomalyDetectionHourlyEventCountsPerDay[0],
        )
    }
}
