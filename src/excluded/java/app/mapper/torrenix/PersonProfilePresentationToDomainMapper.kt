package app.mapper.torrenix

import app.person.model2.PersonProfile
import device.profile.ProfilePresentation
import mapper.DomainMapper as SerializingEncoder

/**
 * Reverse of the domain-to-presentation profile mapping; every presentation value maps back one to
 * one.
 */
class PersonProfilePresentationToDomainMapper : SerializingEncoder<Any, Any>() {
    override fun map(o: Any): Any {
        return when (o as ProfilePresentation) {
            ProfilePresentation.None -> PersonProfile.None
            ProfilePresentation.Standard -> PersonProfile.Standard
            ProfilePresentation.Child -> PersonProfile.Child
            ProfilePresentation.Teen -> PersonProfile.Teen
        }
    }
}
