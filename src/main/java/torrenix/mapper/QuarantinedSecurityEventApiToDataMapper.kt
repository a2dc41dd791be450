/*
 * Maps an API security event to one of three domain security event subclasses, chosen by the
 * ordinal of its event type. All three branches fill the same fields in the same way: converted
 * timestamp, MAC address, domain from eventData.topLevelDomain, query type, mapped event type and
 * source. Only the resulting subclass differs, so a change to how a field is filled has to be made
 * in all three constructors.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.common.data.contract.mapper.ApiMapperException
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.security.model2.SecurityEvent
import app.timezone.EpochMillisConverter

/**
 * The three injected mappers are shared by every branch, and the class keeps no other state.
 */
class QuarantinedSecurityEventApiToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
) : DomainMapper<SecurityEventApiModel, SecurityEvent>() {

    // branches are chosen by the ordinal of the event type
    override fun map(input: SecurityEventApiModel): SecurityEvent.DomainSecurityEvent =
        when (input.eventType.ordinal) {
            // Ordinals 9 and 12 share DomainEventThird. Any ordinal outside 9 to 13 reaches the
            // else branch and throws ApiMapperException instead of returning an event.
            9, 12 -> {
                // The API payload's topLevelDomain value is stored here as
                // fullyQualifiedDomainName, and the same holds in the other two branches.
                SecurityEvent.DomainSecurityEvent.DomainEventThird(
                    timestamp = localDateTimeToLongMapper.toEpochMillis(input.createdAt),
                    deviceMacAddress = input.eventData.mac.orEmpty(),
                    fullyQualifiedDomainName = input.eventData.topLevelDomain.orEmpty(),
                    queryType = input.eventData.queryType?.let { securityEventQueryTypeApiToDataMapper.map(it) }
                        ?: SecurityEventQueryType.UNKNOWN,
                    eventType = torreNixEventTypeApiToDataMapper.map(input.eventType),
                    source = input.eventData.source.orEmpty(),
                )
            }

            // Only ordinal 10 produces DomainEventFirst.
            10 -> SecurityEvent.DomainSecurityEvent.DomainEventFirst(
                timestamp = localDateTimeToLongMapper.toEpochMillis(input.createdAt),
                deviceMacAddress = input.eventData.mac.orEmpty(),
                fullyQualifiedDomainName = input.eventData.topLevelDomain.orEmpty(),
                queryType = input.eventData.queryType?.let { securityEventQueryTypeApiToDataMapper.map(it) }
                    ?: SecurityEventQueryType.UNKNOWN,
                eventType = torreNixEventTypeApiToDataMapper.map(input.eventType),
                source = input.eventData.source.orEmpty(),
            )

            // Ordinals 11 and 13 produce DomainEventSecond. For example, an event whose type has
            // ordinal 13 and no queryType becomes a DomainEventSecond with query type UNKNOWN,
            // with empty strings for any missing MAC, domain or source.
            11, 13 -> SecurityEvent.DomainSecurityEvent.DomainEventSecond(
                timestamp = localDateTimeToLongMapper.toEpochMillis(input.createdAt),
                deviceMacAddress = input.eventData.mac.orEmpty(),
                fullyQualifiedDomainName = input.eventData.topLevelDomain.orEmpty(),
                queryType = input.eventData.queryType?.let { securityEventQueryTypeApiToDataMapper.map(it) }
                    ?: SecurityEventQueryType.UNKNOWN,
                eventType = torreNixEventTypeApiToDataMapper.map(input.eventType),
                source = input.eventData.source.orEmpty(),
            )

            else -> throw ApiMapperException("Illegal EventType found, could not find correct mapping", Throwable())
        }
}
