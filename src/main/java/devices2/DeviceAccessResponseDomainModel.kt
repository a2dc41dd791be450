/*
 * Carries the ids of the devices named in an access response.
 */
package devices2

data class DeviceAccessResponseDomainModel(val devicesIds: Collection<String>)
