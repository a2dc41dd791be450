/*
 * Pairs a name with its localized form, and both are mutable var properties.
 */
package app.device.typing2

data class DeviceTypeItemNameUiModel(
    var name: String = "",
    var localizedName: String = ""
)
