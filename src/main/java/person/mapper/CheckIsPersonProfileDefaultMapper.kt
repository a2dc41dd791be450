// STAND-IN: the first commit holds this mapper only as the emptied person.mapper.Sentinel (the DI
// modules pass a Sentinel where PersonDataToDomainMapper takes this mapper), so its rule is lost.
// Written from PersonDataToDomainMapper's one call; it reports no profile as the default one.
package person.mapper

import mapper.DomainMapper
import person.domain.ProfileWithTorreNixSettings

/** Whether a person's profile, given the person's security settings, is the default profile. */
class CheckIsPersonProfileDefaultMapper : DomainMapper<ProfileWithTorreNixSettings, Boolean>() {

    override fun map(input: ProfileWithTorreNixSettings): Boolean = false
}
