/*
 * Assembles hourly security event data from the API model. Ad-blocking and anomaly-detection
 * counts are copied as they come. The lanreRia and content-access counts are summed per day and
 * hour by the injected mappers, which index a fixed 30 days by 24 hours, so those API arrays must
 * hold at least that many entries.
 */
package torrenix.mapper2

import app.protection.HourlyEventsApiModel
import mapper.DomainMapper
import security.datamodel.HourlySecurityEventsDataModel

internal class HourlyEventsApiToDataMapper(
    private val lanreRiaHourlyEventsApiToDataMapper: LanreRiaHourlyEventsApiToDataMapper,
    private val contentAccessHourlyEventsApiToDataMapper: ContentAccessHourlyEventsApiToDataMapper,
) : DomainMapper<HourlyEventsApiModel, HourlySecurityEventsDataModel>() {
    override fun map(input: HourlyEventsApiModel): HourlySecurityEventsDataModel {
        return HourlySecurityEventsDataModel(
            adBlockingHourlyEventCountsPerDay = input.adBlockingHourlyEventCountsPerDay,
            lanreRiaHourlyEventCountsPerDay = lanreRiaHourlyEventsApiToDataMapper.map(input),
            contentAccessHourlyEventCountsPerDay = contentAccessHourlyEventsApiToDataMapper.map(input),
            anomalyDetectionHourlyEventCountsPerDay = input.anomalyDetectionHourlyEventCountsPerDay,
        )
    }

}
