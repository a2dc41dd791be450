/*
 * Serializable date range whose start and end timestamps are both required and need a registered
 * contextual LocalDateTime serializer.
 */
package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IspOutageInformationDateRangeApiModel(
    @SerialName("start")
    @Contextual
    val start: LocalDateTime,
    @SerialName("end")
    @Contextual
    val end: LocalDateTime,
)
