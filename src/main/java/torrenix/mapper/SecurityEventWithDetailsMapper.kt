/*
 * Maps a security-event API model to one of two located-IP domain events, chosen by the position
 * of its event type in the API enum. Both branches fill the same fields: epoch-millisecond
 * timestamp, MAC, domain, IP address, a count taken from categoryId, a decoded location built from
 * coordinates and place names, translated query and event types, and source. Every other event
 * type is rejected with an ApiMapperException.
 */
package torrenix.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import com.galdenix.common.data.contract.mapper.ApiMapperException
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.timezone.EpochMillisConverter
import app.security.model2.EventLocationData as EventLocation
import app.security.model2.SecurityEvent

class SecurityEventWithDetailsMapper(
  private val localDateTimeToLongMapper: EpochMillisConverter,
  private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
  private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
) : DomainMapper<Any, Any>() {
  
  override fun map(input: Any): Any {
    val apiModel = input as SecurityEventApiModel
    // Branching on the ordinal ties this mapping to the declaration order of the API enum;
    // reordering constants or inserting new ones before these positions changes which events are
    // accepted.
    val eventType = apiModel.eventType.ordinal
    val eventData = apiModel.eventData
    
    return when(eventType) {
      // Ordinal 14 is the fifteenth enum constant and yields the first variant; the IP address is
      // written both to the event and to its decoded location.
      14 -> SecurityEvent.LocatedIpSecurityEvent.LocatedIpEventFirst(
        timestamp = localDateTimeToLongMapper.toEpochMillis(apiModel.createdAt),
        deviceMacAddress = eventData.mac.orEmpty(),
        topLevelDomainName = eventData.topLevelDomain.orEmpty(),
        ipAddress = eventData.ipaddress.orEmpty(),
        count = eventData.categoryId.orZero(),
        eventLocation = EventLocation.Decoded(
          latitude = eventData.latitude.orZero(),
          longitude = eventData.longitude.orZero(),
          state = eventData.state.orEmpty(),
          city = eventData.city.orEmpty(),
          country = eventData.country.orEmpty(),
          ipAddress = eventData.ipaddress.orEmpty()
        ),
        queryType = eventData.queryType?.let {
          // A missing query type or a null mapper result becomes UNKNOWN here.
          securityEventQueryTypeApiToDataMapper.map(it) as SecurityEventQueryType?
        } ?: SecurityEventQueryType.UNKNOWN,
        eventType = torreNixEventTypeApiToDataMapper.map(apiModel.eventType),
        source = eventData.source.orEmpty()
      )
      // Ordinal 15 yields the second variant with the same field mapping, so only the resulting
      // type differs from the branch above.
      15 -> SecurityEvent.LocatedIpSecurityEvent.LocatedIpEventSecond(
        timestamp = localDateTimeToLongMapper.toEpochMillis(apiModel.createdAt),
        deviceMacAddress = eventData.mac.orEmpty(),
        topLevelDomainName = eventData.topLevelDomain.orEmpty(),
        ipAddress = eventData.ipaddress.orEmpty(),
        count = eventData.categoryId.orZero(),
        eventLocation = EventLocation.Decoded(
          latitude = eventData.latitude.orZero(),
          longitude = eventData.longitude.orZero(),
          state = eventData.state.orEmpty(),
          city = eventData.city.orEmpty(),
          country = eventData.country.orEmpty(),
          ipAddress = eventData.ipaddress.orEmpty()
        ),
        queryType = eventData.queryType?.let {
          // The same UNKNOWN fallback applies here as in the first branch.
          securityEventQueryTypeApiToDataMapper.map(it) as SecurityEventQueryType?
        } ?: SecurityEventQueryType.UNKNOWN,
        eventType = torreNixEventTypeApiToDataMapper.map(apiModel.eventType),
        source = eventData.source.orEmpty()
      )
      else -> {
        // Any other ordinal, for example 0 or 16, fails the whole mapping, so callers must expect
        // this exception for unsupported event types.
        throw ApiMapperException()
      }
    }
  }
}
