/*
 * Converts a presentation DeviceOwner into a domain PersonIdentity. The Location owner becomes
 * Unspecified, and a Person keeps its personId. Any input that is not a DeviceOwner throws
 * ClassCastException at the cast.
 */
package person.device.presentation

import app.device.identity.Identity
import mapper.DomainMapper
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Location
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Person

class DeviceOwnerMapper : DomainMapper<Any, Identity.PersonIdentity>() {
    override fun map(input: Any): Identity.PersonIdentity =
        when (val owner = input as DeviceOwner) {
            Location -> Identity.PersonIdentity.Unspecified
            is Person -> Identity.PersonIdentity.Person(owner.personId)
        }
}
