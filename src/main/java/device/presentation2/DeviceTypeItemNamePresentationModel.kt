/*
 * Holds a device-type item's display name alongside a localization key; both fields are mutable.
 */
package device.presentation2

data class DeviceTypeItemNamePresentationModel(
    var name: String = "",
    var localizedKey: String = ""
)
