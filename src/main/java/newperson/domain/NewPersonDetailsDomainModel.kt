/*
 * Groups the new person's info request with location security settings and flags for flex location
 * and AI security.
 */
package newperson.domain

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings

data class NewPersonDetailsDomainModel(
    val isFlexLocation: Boolean,
    val isAiSecurityEnabled: Boolean,
    val person: NewPersonInfoRequestDomainModel,
    val locationSecuritySettings: TorreNixSettings
)
