/*
 * Serializable record pairing a person id with that person's list of grouped security events.
 */
package app.security.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This fixed serial name, not the Kotlin package, names the type in encoded data.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.model.PersonGroupedSecurityEventsDataModel")
data class PersonGroupedSecurityEventsDataModel(
    val personId: String,
    val events: List<PersonGroupedSecurityEventDataModel>,
)
