/*
 * Converts one API security event into its data model. Dates become epoch milliseconds, and the
 * event, query and protection types go through injected mappers. Nullable text fields are replaced
 * by empty strings, so the data model never gets null for them.
 */
package torrenix.mapping2

import app.security.model2.Coordinate
import app.events3.SecurityQueryCategory
import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData
import app.security.model2.TorreNixEventDetailDataModel
import app.timezone.EpochMillisConverter
import androidx.fragment.app.orZero
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import belleTra.TorreNixDailyEventApiModel
import torrenix.mapper.TorreNixEventQueryTypeMapper
import torrenix.mapper.BelleTraProtectionTypeMapper
import torrenix.mapper2.BelleTraTypeApiToDataMapper
import mapper.DomainMapper
class TorreNixDailyEventToDataMapper(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixFilterTypeToDataMapper: BelleTraTypeApiToDataMapper,
    private val torreNixEventQueryTypeApiToDataMapper: TorreNixEventQueryTypeMapper,
    private val securityEventProtectionTypeApiToDataMapper: BelleTraProtectionTypeMapper
) : DomainMapper<TorreNixDailyEventApiModel, TorreNixEventDetailDataModel>() {

    override fun map(input: TorreNixDailyEventApiModel) =
        TorreNixEventDetailDataModel(
            reportedAt = datetimeToMillisecondMapper.toEpochMillis(input.reportedAt),
            localStartTime = datetimeToMillisecondMapper.toEpochMillis(input.localStartDate),
            eventType = torreNixFilterTypeToDataMapper.map(input.eventType),
            eventCount = input.eventCount,
            deviceMacAddress = input.macAddress,
            hostName = input.hostName ?: "",
            topLevelDomainOrIpAddress = input.topLevelDomain,
            url = input.url ?: "",
            city = input.city ?: "",
            country = input.country ?: "",
            coordinate = if (input.latitude != null && input.longitude != null) {
                // A coordinate is built only when both latitude and longitude are present; if
                // either one is null, the whole coordinate is null rather than half filled.
                Coordinate(
                    input.latitude.toDouble(),
                    input.longitude.toDouble()
                )
            } else null,
            queryType = torreNixEventQueryTypeApiToDataMapper.map(input.queryType) as SecurityQueryCategory,
            protectionType = securityEventProtectionTypeApiToDataMapper.map(
                input.protectionType ?: BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION
            ) as DigitalSecurityEventsProtectionTypeData,
            categoryId = input.categoryId.orZero(),
            approvalRequest = input.approvalRequest ?: ""
        )
}
