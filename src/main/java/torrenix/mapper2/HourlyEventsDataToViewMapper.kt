/*
 * Copies the four per-day hourly event count lists from the data model into the domain model
 * without changing them. They are passed by position, in the order ad blocking, lanreRia, content
 * access and anomaly detection.
 */
package torrenix.mapper2

import mapper.DomainMapper
import app.security.model3.HourlySecurityEventsDomainModel
import security.datamodel.HourlySecurityEventsDataModel

internal class HourlyEventsDataToViewMapper :
    DomainMapper<HourlySecurityEventsDataModel, HourlySecurityEventsDomainModel>() {
    override fun map(input: HourlySecurityEventsDataModel): HourlySecurityEventsDomainModel {
        return HourlySecurityEventsDomainModel(
            input.adBlockingHourlyEventCountsPerDay,
            input.lanreRiaHourlyEventCountsPerDay,
            input.contentAccessHourlyEventCountsPerDay,
            input.anomalyDetectionHourlyEventCountsPerDay,
        )
    }
}
