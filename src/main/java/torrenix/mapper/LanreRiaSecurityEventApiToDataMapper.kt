/*
 * Builds a counted security event from an API security event, reading most fields from its
 * eventData block. The timestamp goes through the epoch-millis converter, and the query type and
 * event type go through two injected mappers. Every nullable text field becomes an empty string
 * when absent.
 */
package torrenix.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.security.model2.SecurityEvent
import app.timezone.EpochMillisConverter

class LanreRiaSecurityEventApiToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
) : DomainMapper<SecurityEventApiModel, SecurityEvent>() {

    /**
     * The count is taken from eventData.categoryId via orZero(). A null queryType yields
     * SecurityEventQueryType.UNKNOWN without calling the query-type mapper. The topLevelDomain
     * value fills topLevelDomainName.
     */
    override fun map(input: SecurityEventApiModel) = SecurityEvent.CountedSecurityEvent(
        timestamp = localDateTimeToLongMapper.toEpochMillis(input.createdAt),
        deviceMacAddress = input.eventData.mac.orEmpty(),
        reason = input.eventData.reason.orEmpty(),
        topLevelDomainName = input.eventData.topLevelDomain.orEmpty(),
        count = input.eventData.categoryId.orZero(),
        queryType = input.eventData.queryType?.let { securityEventQueryTypeApiToDataMapper.map(it) }
            ?: SecurityEventQueryType.UNKNOWN,
        eventType = torreNixEventTypeApiToDataMapper.map(input.eventType),
        source = input.eventData.source.orEmpty(),
    )
}
