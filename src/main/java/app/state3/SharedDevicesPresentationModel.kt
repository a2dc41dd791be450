/*
 * Pairs one person's id, name and avatar with a list of shared devices.
 */
package app.state3

data class SharedDevicesPresentationModel(
    val personId: String,
    val personName: String,
    val personAvatarUri: String,
    val sharedDevices: List<SharedDevicePresentationModel>
)
