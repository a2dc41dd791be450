/*
 * Sealed set of device attributes; its one case, Type, wraps a device type.
 */
package device.domain

sealed class DeviceAttribute {
    data class Type(val deviceType: DeviceTypeDomainModel) : DeviceAttribute()
}
