/*
 * Reduces a presentation data context to the domain identity it points at and keeps only the key
 * each case needs. A plain location gives Identity.Empty and a device-owner location gives an
 * unspecified person, so neither keeps an id. A person keeps its personId and a device keeps its
 * macAddress.
 */
package app.torrenix.mapper

import app.device.identity.Identity
import mapper.DomainMapper
import com.galdenix.common.model.DataContextPresentationModel

class DataContextLocationMapper : DomainMapper<DataContextPresentationModel, Identity>() {

    override fun map(input: DataContextPresentationModel): Identity {
        return when (input) {
            is DataContextPresentationModel.Location -> {
                Identity.Empty
            }
            is DataContextPresentationModel.DeviceOwner.Location -> {
                Identity.PersonIdentity.Unspecified
            }
            is DataContextPresentationModel.DeviceOwner.Person -> {
                Identity.PersonIdentity.Person(
                    personId = input.personId
                )
            }
            is DataContextPresentationModel.Device -> {
                Identity.Device(
                    macAddress = input.macAddress
                )
            }
        }
    }
}
