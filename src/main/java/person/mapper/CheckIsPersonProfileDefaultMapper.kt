// STAND-IN for the person profile's default check that PersonDataToDomainMapper calls (the DI
// modules pass a person.mapper.Sentinel in its place): it reports no profile as the default one.
package person.mapper

import mapper.DomainMapper
import person.domain.ProfileWithTorreNixSettings

/** Whether a person's profile, given the person's security settings, is the default profile. */
class CheckIsPersonProfileDefaultMapper : DomainMapper<ProfileWithTorreNixSettings, Boolean>() {

    override fun map(input: ProfileWithTorreNixSettings): Boolean = false
}
