/*
 * Groups freeze devices either under a person, with id, name and image URL, or under a location
 * that carries only its devices.
 */
package freeze.presentation

sealed class DeviceGroup(open val devices: Collection<FreezeDevicePresentationModel>) {
    data class Person(
        val personId: String,
        val personImageUrl: String,
        val personName: String,
        override val devices: Collection<FreezeDevicePresentationModel>,
    ) : DeviceGroup(devices)

    data class Location(
        override val devices: Collection<FreezeDevicePresentationModel>,
    ) : DeviceGroup(devices)
}
