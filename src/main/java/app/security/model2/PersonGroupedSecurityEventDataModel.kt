/*
 * Serializable count of events for one event type and protection type.
 */
package app.security.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the serialized type name, so moving or renaming the class leaves
 * it unchanged.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.model.PersonGroupedSecurityEventDataModel")
data class PersonGroupedSecurityEventDataModel(
    val eventCount: Int,
    val eventType: String,
    val protectionType: String,
)
