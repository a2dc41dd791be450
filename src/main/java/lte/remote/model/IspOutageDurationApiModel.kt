package lte.remote.model

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * An absent endTime decodes as null; a contextual LocalDateTimeValue serializer must be
 * registered.
 */
@Serializable
data class IspOutageDurationApiModel(
    @Contextual
    val startTime: LocalDateTimeValue,
    @Contextual
    val endTime: LocalDateTimeValue? = null,
)
