/*
 * Bundles a domain device with a collection of domain people into one mapper input.
 */
package app.ui.ownerdevice

import app.device.models.DeviceDomainModel
import app.person.model2.PersonDomainModel

class MapperInputs {
    data class MapperInput(
        val device: DeviceDomainModel,
        val people: Collection<PersonDomainModel>
    )
}
