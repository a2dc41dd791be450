/*
 * Request to update device details, carrying a collection of device attributes.
 */
package device.domain

data class UpdateDeviceDetailsRequestDomainModel(val attributes: Collection<DeviceAttribute>)
