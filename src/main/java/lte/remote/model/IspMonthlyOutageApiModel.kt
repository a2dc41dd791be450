package lte.remote.model

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Decoding needs a contextual serializer for LocalDateTimeValue registered in the Json module.
 */
@Serializable
data class IspMonthlyOutageApiModel(
  @Contextual
  val outageMonth: LocalDateTimeValue,
  val timeInMinutes: Double,
)
