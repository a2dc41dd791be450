/*
 * Groups freeze devices under a titled heading, either by location or by person, with the person
 * variant also carrying an id and image URL.
 */
package freeze.ui

sealed class FreezeDeviceGroup(open val title: String, open val devices: List<FreezeDeviceUiModel>) {
    data class Location(
        override val title: String,
        override val devices: List<FreezeDeviceUiModel>
    ) : FreezeDeviceGroup(title, devices)

    data class Person(
        val personId: String,
        val personImageUrl: String,
        override val title: String,
        override val devices: List<FreezeDeviceUiModel>
    ) : FreezeDeviceGroup(title, devices)
}
