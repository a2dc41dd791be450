// The device actions a device's details offer: the cases ConnectionStatusMapper (the device details sheet's
// feature-capability mapper) names, and those the device details screen's mappers (DeviceCapabilityMapper,
// DeviceInfoCapabilityMapper) name.
package app.device.details

sealed class DeviceFeature {
    object Manual : DeviceFeature()
    object Auto : DeviceFeature()
    object Owner : DeviceFeature()
    object Guest : DeviceFeature()
    object Offline : DeviceFeature()
    object Remote : DeviceFeature()
    // Named by the device details screen's capability mappers (DeviceCapabilityMapper, DeviceInfoCapabilityMapper).
    object Home : DeviceFeature()
    object Admin : DeviceFeature()
    object Help : DeviceFeature()
    object Unknown : DeviceFeature()
}
