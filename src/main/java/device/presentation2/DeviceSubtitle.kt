/*
 * Represents a device subtitle as either the shared Unknown object or a wrapped brand name.
 */
package device.presentation2

sealed class DeviceSubtitle {

    object Unknown : DeviceSubtitle()

    data class BrandSubtitle(val brandName: DeviceTypeItemNamePresentationModel) : DeviceSubtitle()
}
