/*
 * Wraps a collection of device id strings returned as response data.
 */
package devices.data

data class DeviceAccessDataResponseModel(
    val deviceIds: Collection<String>
)
