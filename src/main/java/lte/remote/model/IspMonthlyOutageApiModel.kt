package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Decoding needs a contextual serializer for LocalDateTime registered in the Json module.
 */
@Serializable
data class IspMonthlyOutageApiModel(
  @Contextual
  val outageMonth: LocalDateTime,
  val timeInMinutes: Double,
)
