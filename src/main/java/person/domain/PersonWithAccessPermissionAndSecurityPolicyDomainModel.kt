/*
 * Bundles a person with their access type, TorreNixSettingDomainModel settings and an AI-security
 * flag, all in one immutable value.
 */
package person.domain

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettingDomainModel
import app.person.model2.PersonDomainModel

data class PersonWithAccessPermissionAndSecurityPolicyDomainModel(
    val person: PersonDomainModel,
    val accessType: AccessType,
    val torreNixSettings: TorreNixSettingDomainModel,
    val isAiSecurityEnabled: Boolean
)
