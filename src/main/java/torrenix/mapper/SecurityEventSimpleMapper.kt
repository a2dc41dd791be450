/*
 * Builds a ReasonedCountedSecurityEvent from a security-event API model. The creation time becomes
 * epoch milliseconds, missing text fields become empty strings, the count is taken from
 * categoryId, and the query and event types are translated by the injected mappers.
 */
package torrenix.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import app.timezone.EpochMillisConverter
import app.security.model2.SecurityEvent

class SecurityEventSimpleMapper(
  private val localDateTimeToLongMapper: EpochMillisConverter,
  private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
  private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
) : DomainMapper<Any, Any>() {
  
  override fun map(input: Any): Any {
    // Only a SecurityEventApiModel passes this cast; any other input throws.
    val apiModel = input as SecurityEventApiModel
    val eventData = apiModel.eventData
    
    // The count field is filled from the event data's categoryId through orZero, not from a
    // separate count field.
    return SecurityEvent.ReasonedCountedSecurityEvent(
      timestamp = localDateTimeToLongMapper.toEpochMillis(apiModel.createdAt),
      deviceMacAddress = eventData.mac.orEmpty(),
      topLevelDomainName = eventData.topLevelDomain.orEmpty(),
      reason = eventData.reason.orEmpty(),
      count = eventData.categoryId.orZero(),
      queryType = eventData.queryType?.let {
        // A missing query type or a null mapper result both resolve to UNKNOWN through the elvis
        // operator.
        securityEventQueryTypeApiToDataMapper.map(it) as SecurityEventQueryType?
      } ?: SecurityEventQueryType.UNKNOWN,
      eventType = torreNixEventTypeApiToDataMapper.map(apiModel.eventType),
      source = eventData.source.orEmpty()
    )
  }
}
