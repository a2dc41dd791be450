/*
 * Converts a domain device type back into data form, unwrapping category, brand and model with
 * orNull. Steering is always set to NoSteering here, so any steering state in the domain model is
 * not carried into the data model.
 */
package app.valvador.mapping

import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import device.domain.DeviceTypeDomainModel
import device.metadata.DeviceTypeDataModel
import util.reflect.DataMapper
class DeviceTypeToDataMapper : DataMapper<DeviceTypeDomainModel, DeviceTypeDataModel>() {

    override fun mapToData(input: DeviceTypeDomainModel) =
        with(input) {
            DeviceTypeDataModel(
                macAddress = macAddress,
                category = category.orNull(),
                brand = brand.orNull(),
                model = model.orNull(),
                steering = DeviceSteeringDataModel.NoSteering
            )
        }
}
