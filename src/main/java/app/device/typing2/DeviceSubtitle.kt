/*
 * Models a device row subtitle as either a brand name or nothing.
 */
package app.device.typing2

sealed class DeviceSubtitle {
    data class BrandSubtitle(val brandName: DeviceTypeItemNameUiModel) : DeviceSubtitle()

    object None : DeviceSubtitle()
}
