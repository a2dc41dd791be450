/*
 * Casts any input to DeviceListItem and copies its customer, location, device IP and
 * auto-provisioned location fields into a DeviceInfoResult. Input of any other type makes the cast
 * throw ClassCastException.
 */
package app.device.mapper

import app.device.model.DeviceInfoResult
import app.device.model.DeviceListItem
import util.reflect.DataMapper

class DeviceApiToDomainMapper : DataMapper<Any, DeviceInfoResult>() {

    override fun mapToData(input: Any): DeviceInfoResult =
        with (input as DeviceListItem) {

            DeviceInfoResult(
                customerId = customerId,
                locationId = locationId,
                deviceIp = deviceIp,
                autoProvisionedLocationId = autoProvisionedLocationId
            )

        }

}
