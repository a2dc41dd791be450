/*
 * Builds a DeviceListItem from a MapperInput by copying each field and renaming deviceIpAddress to
 * deviceIp. The result has the type that DeviceApiToDomainMapper casts its input to.
 */
package app.device.mapper

import app.device.model.DeviceListItem
import util.reflect.DataMapper

class MapperInputToDomainMapper : DataMapper<Any, DeviceListItem>() {

    data class MapperInput(
        val customerId: String,
        val locationId: String,
        val deviceIpAddress: String,
        val autoProvisionedLocationId: String
    )

    override fun mapToData(input: Any): DeviceListItem =
        with (input as MapperInput) {
            DeviceListItem(
                customerId = customerId,
                locationId = locationId,
                deviceIp = deviceIpAddress,
                autoProvisionedLocationId = autoProvisionedLocationId
            )
        }

}
