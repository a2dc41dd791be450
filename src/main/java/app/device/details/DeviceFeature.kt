// Written for the build (declared nowhere in the first commit): the device actions a device's details offer, with the
// cases its built caller, ConnectionStatusMapper (the device details sheet's feature-capability mapper), names; the
// excluded device mappers (DeviceCapabilityMapper, DeviceInfoCapabilityMapper) name other cases.
package app.device.details

sealed class DeviceFeature {
    object Manual : DeviceFeature()
    object Auto : DeviceFeature()
    object Owner : DeviceFeature()
    object Guest : DeviceFeature()
    object Offline : DeviceFeature()
    object Remote : DeviceFeature()
}
