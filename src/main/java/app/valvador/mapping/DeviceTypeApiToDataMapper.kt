/*
 * Builds a device type data model from an API device and always converts the optional steering
 * section. The device's own category, brand and model are used when any of them is set. Only when
 * all three are null or empty does the mapper fall back to the nested type. If that type is also
 * absent, all three fields are null.
 */
package app.valvador.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceSteeringApiModel
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import device.metadata.DeviceTypeDataModel

class DeviceTypeApiToDataMapper(
    private val deviceSteeringApiToDataMapper: DeviceSteeringApiToDataMapper
) : DomainMapper<DeviceApiModel, DeviceTypeDataModel>() {

    override fun map(input: DeviceApiModel) =
        input.run {
            // Without category, brand and model the device's type details are used instead
            if (category.isNullOrEmpty() && brand.isNullOrEmpty() && model.isNullOrEmpty()) {
                // Inside type?.run, category and brand resolve against the type as the innermost
                // receiver, and model is taken from the type's name. For example, a device with an
                // empty category and a null brand and model takes all three values from its type.
                type?.run {
                    DeviceTypeDataModel(
                        macAddress = macAddress,
                        category = category,
                        brand = brand,
                        model = name,
                        steering = steering.toSteeringDataModel()
                    )
                } ?: DeviceTypeDataModel(
                    macAddress = macAddress,
                    category = null,
                    brand = null,
                    model = null,
                    steering = steering.toSteeringDataModel()
                )
            } else DeviceTypeDataModel(
                macAddress = macAddress,
                category = category,
                brand = brand,
                model = model,
                steering = steering.toSteeringDataModel()
            )
        }

    /**
     * A null steering section becomes NoSteering without calling the steering mapper. A present
     * section goes through that mapper, which throws when a forced entry has no expiry.
     */
    private fun DeviceSteeringApiModel?.toSteeringDataModel(): DeviceSteeringDataModel =
        this?.run(deviceSteeringApiToDataMapper::map) ?: DeviceSteeringDataModel.NoSteering
}
