/*
 * Holds a name, icon resource name and person image URL as immutable values.
 */
package app.state3

data class DeviceInUsePresentationModel(
    val name: String,
    val iconResourceName: String,
    val personImageUrl: String,
)
