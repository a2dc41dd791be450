/*
 * Turns one security-event API model into a ReasonedSecurityEvent. The creation time becomes epoch
 * milliseconds, nullable text fields fall back to empty strings, and the query type and event type
 * are translated by the injected mappers.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.timezone.EpochMillisConverter
import app.security.model2.SecurityEvent

class SecurityEventMapper(
  private val localDateTimeToLongMapper: EpochMillisConverter,
  private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
  private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
) : DomainMapper<Any, Any>() {
  
  override fun map(input: Any): Any {
    // The input must be a SecurityEventApiModel; anything else fails this cast.
    val apiModel = input as SecurityEventApiModel
    val eventData = apiModel.eventData
    
    return SecurityEvent.ReasonedSecurityEvent(
      timestamp = localDateTimeToLongMapper.toEpochMillis(apiModel.createdAt),
      deviceMacAddress = eventData.mac.orEmpty(),
      topLevelDomainName = eventData.topLevelDomain.orEmpty(),
      reason = eventData.reason.orEmpty(),
      queryType = eventData.queryType?.let {
        // A missing query type, or a null result from the mapper, falls back to UNKNOWN; a
        // non-null result of another type makes this cast throw.
        securityEventQueryTypeApiToDataMapper.map(it) as SecurityEventQueryType?
      } ?: SecurityEventQueryType.UNKNOWN,
      eventType = torreNixEventTypeApiToDataMapper.map(apiModel.eventType),
      source = eventData.source.orEmpty()
    )
  }
}
