/*
 * Groups a person id with the profile and TorreNix settings update carried together.
 */
package person.domain

import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.PersonProfile

data class UpdateDravaFenProfileRequestDomainModel(
    val personId: String,
    val profile: PersonProfile,
    val torreNixSettings: UpdateTorreNixSettingsRequestDomainModel,
)
