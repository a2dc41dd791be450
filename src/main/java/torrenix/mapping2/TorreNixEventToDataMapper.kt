/*
 * Converts one hourly security event from the API into its detail data model. Both timestamps go
 * through the epoch-millis converter. Event type, query type and protection type each go through
 * their own injected mapper and are cast to the expected data type. The remaining fields are
 * copied as they are. TorreNixHourlyEventListToDataMapper calls this mapper once for every event
 * in a container.
 */
package torrenix.mapping2

import androidx.fragment.app.orZero
import app.security.model2.Coordinate
import app.security.model2.TorreNixEventDetailDataModel
import app.timezone.EpochMillisConverter
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import belleTra.TorreNixHourlyEventApiModel
import torrenix.mapper.TorreNixEventQueryTypeMapper
import torrenix.mapper.BelleTraProtectionTypeMapper
import torrenix.mapper2.BelleTraTypeApiToDataMapper
import mapper.DomainMapper
import securitydata.DataModelFilterType
import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData
import app.events3.SecurityQueryCategory

class TorreNixEventToDataMapper(
    val datetimeToMillisecondMapper: EpochMillisConverter,
    val torreNixFilterTypeToDataMapper: BelleTraTypeApiToDataMapper,
    val torreNixEventQueryTypeApiToDataMapper: TorreNixEventQueryTypeMapper,
    val securityEventProtectionTypeApiToDataMapper: BelleTraProtectionTypeMapper,
) : DomainMapper<Any, Any>() {
    /**
     * The input must be a TorreNixHourlyEventApiModel; any other type fails the cast with
     * ClassCastException.
     */
    override fun map(input: Any): Any {
        val torreNixHourlyEventApiModel = input as TorreNixHourlyEventApiModel
        // Each timestamp becomes epoch milliseconds through the injected converter, the same
        // converter type the list mapper uses for the container start time.
        val reportedAt =
            this.datetimeToMillisecondMapper.toEpochMillis(torreNixHourlyEventApiModel.reportedAt)
        val localStartTime =
            this.datetimeToMillisecondMapper.toEpochMillis(torreNixHourlyEventApiModel.localStartTime)
        // Each injected mapper returns Any, so the cast to DataModelFilterType throws
        // ClassCastException if the mapper yields another type. The query and protection types are
        // cast the same way.
        val eventType =
            this.torreNixFilterTypeToDataMapper.map(torreNixHourlyEventApiModel.eventType) as DataModelFilterType
        // The count, device MAC, host, domain or IP, URL and location fields are copied without
        // checks or conversion.
        val eventCount = torreNixHourlyEventApiModel.eventCount
        val macAddress = torreNixHourlyEventApiModel.macAddress
        val hostName = torreNixHourlyEventApiModel.hostName
        val topLevelDomainOrIpAddress =
            torreNixHourlyEventApiModel.topLevelDomainOrIpAddress
        val url = torreNixHourlyEventApiModel.url
        val city = torreNixHourlyEventApiModel.city
        val country = torreNixHourlyEventApiModel.country
        val latitude = torreNixHourlyEventApiModel.latitude
        val longitude = torreNixHourlyEventApiModel.longitude
        // A coordinate exists only when both values are present. Latitude 48.1 with longitude 11.6
        // becomes Coordinate(48.1, 11.6), while a missing longitude leaves the whole coordinate
        // null rather than half set.
        val coordinate = if (latitude != null && longitude != null) {
            Coordinate(
                latitude.toDouble(),
                longitude.toDouble(),
            )
        } else {
            null
        }
        val queryType =
            this.torreNixEventQueryTypeApiToDataMapper.map(torreNixHourlyEventApiModel.queryType) as SecurityQueryCategory
        // A missing protection type is treated as INSIDE_HOME_PROTECTION before mapping, so the
        // data model receives a mapped protection type even when the API omits it.
        val protectionType =
            this.securityEventProtectionTypeApiToDataMapper.map(
                torreNixHourlyEventApiModel.protectionType ?:
                BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION
            ) as DigitalSecurityEventsProtectionTypeData
        // The category id passes through orZero before it is stored.
        val categoryId = torreNixHourlyEventApiModel.categoryId.orZero()
        // The approval request is passed through unchanged into the detail model.
        val approvalRequest = torreNixHourlyEventApiModel.approvalRequest
        return TorreNixEventDetailDataModel(
            reportedAt = reportedAt,
            localStartTime = localStartTime,
            eventType = eventType,
            eventCount = eventCount,
            deviceMacAddress = macAddress,
            hostName = hostName,
            topLevelDomainOrIpAddress = topLevelDomainOrIpAddress,
            url = url,
            city = city,
            country = country,
            coordinate = coordinate,
            queryType = queryType,
            protectionType = protectionType,
            categoryId = categoryId,
            approvalRequest = approvalRequest
        )
    }
}
