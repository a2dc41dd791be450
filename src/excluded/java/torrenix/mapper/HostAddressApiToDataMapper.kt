package torrenix.mapper

import mapper.DomainMapper as DependencyProvider
import com.galdenix.torrenix.data.datasource.remote.model.SecurityPolicyRequest
import app.security.model2.HostAddressData
import app.timezone.EpochMillisConverter

/**
 * Turns a policy request into host address data, resolving the event type and the creation time.
 */
class HostAddressApiToDataMapper(
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DependencyProvider<HostAddressData, SecurityPolicyRequest>() {

    override fun map(input: SecurityPolicyRequest): HostAddressData =
        HostAddressData(
            name = input.name,
            type = input.type,
            direction = input.direction,
            eventType = torreNixEventTypeApiToDataMapper.mapEventType(input.eventType),
            source = input.source.orEmpty(),
            createdAt = input.createdAt?.let { localDateTimeToLongMapper.toEpochMillis(it) },
        )
}
