package lte.remote.model

import app.time.LocalDateTimeValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * An absent endTime decodes as null; a contextual LocalDateTimeValue serializer must be
 * registered.
 */
@Serializable
internal data class IspOutageDurationApiModel(
    @Contextual
    val startTime: LocalDateTimeValue,
    @Contextual
    val endTime: LocalDateTimeValue? = null,
)
