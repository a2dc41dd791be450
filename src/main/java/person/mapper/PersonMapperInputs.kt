/*
 * Groups a person with a list of devices as one mapper input value.
 */
package person.mapper

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel

class PersonMapperInputs {

    data class MapperInput(
        val person: PersonDataModel,
        val devices: List<DeviceDataModel>
    )

}
