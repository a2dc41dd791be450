/*
 * Holds the inputs for creating a person: name, email, image URL, profile, TorreNix settings, the
 * deviceMacAddresses strings and a device permission.
 */
package person.domain

import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.DevicePermission
import app.person.model2.PersonProfile

data class CreatePersonDomainModel(
    val name: String,
    val email: String,
    val imageUrl: String,
    val profile: PersonProfile,
    val digitalShieldSettings: UpdateTorreNixSettingsRequestDomainModel,
    val deviceMacAddresses: Collection<String>,
    val permission: DevicePermission,
)
