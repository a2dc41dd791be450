/*
 * Groups freeze devices either by location or by person; each subclass overrides devices and
 * passes the same collection to the base constructor.
 */
package app.freeze2

sealed class FreezeDeviceGroup(
    open val devices: Collection<FreezeDeviceDomainModel>
) {
    data class Location(
        override val devices: Collection<FreezeDeviceDomainModel>
    ) : FreezeDeviceGroup(devices)

    /**
     * Adds the person's id, name and image URL to the device list.
     */
    data class Person(
        val personId: String,
        val personImageUrl: String,
        val personName: String,
        override val devices: Collection<FreezeDeviceDomainModel>
    ) : FreezeDeviceGroup(devices = devices)
}
