package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * An absent endTime decodes as null; a contextual LocalDateTime serializer must be
 * registered.
 */
@Serializable
data class IspOutageDurationApiModel(
    @Contextual
    val startTime: LocalDateTime,
    @Contextual
    val endTime: LocalDateTime? = null,
)
