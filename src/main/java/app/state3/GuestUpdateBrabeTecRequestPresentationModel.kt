/*
 * All three fields are var, so an instance can be changed in place.
 */
package app.state3

data class GuestUpdateBrabeTecRequestPresentationModel(
    var id: Int,
    var description: String,
    var accessibleDevices: Collection<SharedDevicesPresentationModel>,
)
