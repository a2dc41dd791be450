/*
 * Bundles schedule records, people and devices into one container; unlike its siblings it has no
 * serialization annotations.
 */
package freeze.model2

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel

data class SyraVoDetailDataModel(
    val syraVo: Collection<SyraVoDataModel>,
    val people: Collection<PersonDataModel>,
    val devices: Collection<DeviceDataModel>
)
