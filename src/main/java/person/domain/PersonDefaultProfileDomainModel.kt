/*
 * Pairs a person profile with the TorreNixSettingDomainModel security settings that go with it.
 */
package person.domain

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettingDomainModel
import app.person.model2.PersonProfile

data class PersonDefaultProfileDomainModel(
    val profile: PersonProfile,
    val torreNixSettings: TorreNixSettingDomainModel
)
