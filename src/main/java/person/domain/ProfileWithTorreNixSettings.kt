package person.domain

import app.domain.security.TorreNixSettingsDomainModel
import app.person.model2.PersonProfile

/**
 * A person's profile with the person's security settings, the input of CheckIsPersonProfileDefaultMapper
 * (PersonDataToDomainMapper's call).
 */
data class ProfileWithTorreNixSettings(
    val profile: PersonProfile,
    val torreNixSettings: TorreNixSettingsDomainModel
)
