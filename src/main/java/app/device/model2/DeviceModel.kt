/*
 * Sealed set of device kinds: fixed singleton kinds, plus Unknown, which keeps any unmatched model
 * string.
 */
package app.device.model2

sealed class DeviceModel {
    object Unspecified : DeviceModel()

    object Gateway : DeviceModel()

    object Extender : DeviceModel()

    object Satellite : DeviceModel()

    object Pod : DeviceModel()

    object Hub : DeviceModel()

    object Booster : DeviceModel()

    object Bridge : DeviceModel()

    data class Unknown(val specificModel: String) : DeviceModel()
}
