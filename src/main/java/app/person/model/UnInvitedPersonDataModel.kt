/*
 * Describes a person by plain id, name, email, image URL and access type fields.
 */
package app.person.model

import com.galdenix.wifi.data.person.model.AccessTypeDataModel

data class UnInvitedPersonDataModel(
    val id: String,
    val name: String,
    val email: String,
    val imageUrl: String,
    val accessType: AccessTypeDataModel
)
