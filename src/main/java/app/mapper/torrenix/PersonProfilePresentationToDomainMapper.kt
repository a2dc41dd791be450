/*
 * Maps a UI profile kind back to the domain profile and returns Any, so callers cast it to
 * PersonProfile; Default becomes Unknown, and the when has no else, so it must list every profile
 * kind.
 */
package app.mapper.torrenix

import app.person.model2.PersonProfile
import deviceprofile.DeviceProfileKind as ProfilePresentation
import mapper.DomainMapper

class PersonProfilePresentationToDomainMapper : DomainMapper<Any, Any>() {
    override fun map(o: Any): Any {
        return when (o as ProfilePresentation) {
            ProfilePresentation.Default -> PersonProfile.Unknown
            ProfilePresentation.Adult -> PersonProfile.Adult
            ProfilePresentation.Kid -> PersonProfile.Kid
            ProfilePresentation.Teen -> PersonProfile.Teen
            ProfilePresentation.Household -> PersonProfile.Household
        }
    }
}
