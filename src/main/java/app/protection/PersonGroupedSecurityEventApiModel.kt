/*
 * Carries one event count with its event type and protection type; decoding fails if any of the
 * three fields is missing.
 */
package app.protection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.PersonGroupedSecurityEventApiModel")
data class PersonGroupedSecurityEventApiModel(
    val eventCount: Int,
    val eventType: String,
    val protectionType: String
)
