package person.device.presentation

import app.device.identity.Identity
import app.mapping4.SerializingEncoder
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Location
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Person

/**
 * Encodes a device owner as a person identity; location ownership has no person behind it.
 */
class DeviceOwnerMapper : SerializingEncoder() {
    /**
     * Throws ClassCastException when the input is not a DeviceOwner.
     */
    override fun encodeSerializableImpl(input: Any): Identity.PersonIdentity =
        when (val owner = input as DeviceOwner) {
            // A location-owned device maps to an unspecified person rather than failing.
            Location -> Identity.PersonIdentity.Unspecified
            is Person -> Identity.PersonIdentity.Person(owner.personId)
        }
}
