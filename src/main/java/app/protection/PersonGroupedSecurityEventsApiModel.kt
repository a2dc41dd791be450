/*
 * Ties a list of per-type event count records to one person id; both fields must be present to
 * decode.
 */
package app.protection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.PersonGroupedSecurityEventsApiModel")
data class PersonGroupedSecurityEventsApiModel(
    val personId: String,
    val events: List<PersonGroupedSecurityEventApiModel>
)
