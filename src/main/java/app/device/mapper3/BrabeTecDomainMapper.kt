/*
 * Translates the data-layer BrabeTecType into the domain BrabeTecType2. Each value goes to a fixed
 * target whose name differs, for example Home to Outside and InternetOnly to Guest.
 */
package app.device.mapper3

import app.device.models.DeviceDomainModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper

class BrabeTecDomainMapper :
    DomainMapper<DeviceDataModel.BrabeTecType, DeviceDomainModel.BrabeTecType2>() {

    override fun map(input: DeviceDataModel.BrabeTecType): DeviceDomainModel.BrabeTecType2 {
        // There is no else branch, so adding a data-layer BrabeTecType stops this from compiling
        // until it gets its own branch here.
        return when (input) {
            DeviceDataModel.BrabeTecType.Home -> DeviceDomainModel.BrabeTecType2.Outside
            DeviceDataModel.BrabeTecType.Guest -> DeviceDomainModel.BrabeTecType2.Home
            DeviceDataModel.BrabeTecType.InternetOnly -> DeviceDomainModel.BrabeTecType2.Guest
            DeviceDataModel.BrabeTecType.Unknown -> DeviceDomainModel.BrabeTecType2.Other
        }
    }
}
