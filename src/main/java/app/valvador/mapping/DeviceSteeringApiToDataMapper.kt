/*
 * Decides from the API steering model whether a device is forced onto a frequency band or not
 * steered at all.
 */
package app.valvador.mapping


import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceSteeringApiModel
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel

class DeviceSteeringApiToDataMapper : DomainMapper<DeviceSteeringApiModel, DeviceSteeringDataModel>() {

    override fun map(input: DeviceSteeringApiModel): DeviceSteeringDataModel =
        input.run {
            // With no forced section the result is NoSteering; with one, the band and expiry are
            // copied.
            forced?.run {
                DeviceSteeringDataModel.Forced(
                    freqBand = freqBand,
                    expiresAt = expiresAt ?: throw IllegalArgumentException("Invalid expiry date")
                )
            } ?: DeviceSteeringDataModel.NoSteering
        }
}
