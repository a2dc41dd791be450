/*
 * Bundles a person id with TorreNix settings to update, a device permission and a profile, as one
 * immutable value.
 */
package person.domain

import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.DevicePermission
import app.person.model2.PersonProfile

data class UpdatePersonDigitalSettingsAndPermissionRequestDomainModel(
    val personId: String,
    val updateTorreNixSettings: UpdateTorreNixSettingsRequestDomainModel,
    val permission: DevicePermission,
    val profile: PersonProfile,
)
