/*
 * Turns the API-layer BrabeTecType constants into data-layer BrabeTecType values name for name, so
 * INTERNET_ONLY becomes InternetOnly.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
class BrabeTecTypeMapper :
    DomainMapper<DeviceApiModel.BrabeTecType, DeviceDataModel.BrabeTecType>() {

    override fun map(input: DeviceApiModel.BrabeTecType): DeviceDataModel.BrabeTecType {
        // There is no else branch, so every API constant must be listed for this to compile.
        // UNKNOWN maps explicitly rather than through a fallback.
        return when (input) {
            DeviceApiModel.BrabeTecType.HOME -> DeviceDataModel.BrabeTecType.Home
            DeviceApiModel.BrabeTecType.GUEST -> DeviceDataModel.BrabeTecType.Guest
            DeviceApiModel.BrabeTecType.INTERNET_ONLY -> DeviceDataModel.BrabeTecType.InternetOnly
            DeviceApiModel.BrabeTecType.UNKNOWN -> DeviceDataModel.BrabeTecType.Unknown
        }
    }
}
