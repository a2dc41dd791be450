/*
 * Groups a person, a collection of devices and the selected device MAC addresses into one value
 * object with hand-written equality. equals checks identity, then the type, then the three fields
 * in order. hashCode folds the same three fields with the multiply-by-31 scheme, so equal inputs
 * hash alike.
 */
package timeout.mapping2

import app.device.models.DeviceDomainModel
import app.person.model2.PersonDomainModel

class MapperInputs {
    class PersonDevicesInput(
        val person: PersonDomainModel,
        val devices: Collection<DeviceDomainModel>,
        val selectedDeviceMacAddresses: Collection<String>
    ) {
        override fun toString(): String =
            "MapperInput(person=$person, devices=$devices, selectedDeviceMacAddresses=$selectedDeviceMacAddresses)"

        override fun hashCode(): Int {
            var result = person.hashCode()
            result = (31 * result) + devices.hashCode()
            result = 31 * result + selectedDeviceMacAddresses.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return when {
                (this === other) -> true
                (other !is PersonDevicesInput) -> false
                person != other.person -> false
                // Collection equality follows the runtime type: two lists must match item by item
                // in order, and a list never equals a set that holds the same items.
                devices != other.devices -> false
                selectedDeviceMacAddresses != other.selectedDeviceMacAddresses -> false
                else -> true
            }
        }
    }
}
