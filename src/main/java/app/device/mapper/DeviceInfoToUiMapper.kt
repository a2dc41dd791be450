/*
 * Turns a DeviceInfoDomain into a DeviceInfoUiModel by copying its four fields unchanged. The
 * input is declared as Any and cast, so any other type throws ClassCastException.
 */
package app.device.mapper

import mapper.DomainMapper
import app.device.model.DeviceInfoDomain
import app.device.ui.DeviceInfoUiModel

class DeviceInfoToUiMapper : DomainMapper<Any, DeviceInfoUiModel>() {

    override fun map(input: Any): DeviceInfoUiModel =
        with (input as DeviceInfoDomain) {
            DeviceInfoUiModel(
                locationId = locationId,
                deviceNames = deviceNames,
                personId = personId,
                networkName = networkName
            )
        }

}
