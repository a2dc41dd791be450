/*
 * Like the digital-settings-and-permission request, but also carries an email; no field has a
 * default, so every value must be given.
 */
package person.domain

import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.DevicePermission
import app.person.model2.PersonProfile

data class UpdatePersonEmailDigitalSettingsAndPermissionDomainModel(
    val personId: String,
    val email: String,
    val updateTorreNixSettings: UpdateTorreNixSettingsRequestDomainModel,
    val permission: DevicePermission,
    val profile: PersonProfile,
)
