/*
 * Converts a data-context device owner into a person identity, keeping the person id when one
 * exists.
 */
package device.presentation

import app.device.identity.Identity.PersonIdentity
import mapper.DomainMapper
import com.galdenix.common.model.DataContextPresentationModel

class DeviceOwnerMapper : DomainMapper<DataContextPresentationModel.DeviceOwner, PersonIdentity>() {
    override fun map(input: DataContextPresentationModel.DeviceOwner): PersonIdentity = when (input) {
        // A location owner has no person, so it maps to PersonIdentity.Unspecified.
        DataContextPresentationModel.DeviceOwner.Location -> PersonIdentity.Unspecified
        is DataContextPresentationModel.DeviceOwner.Person -> PersonIdentity.Person(input.personId)
    }
}
