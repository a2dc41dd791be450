/*
 * Groups a person's name with their devices, held as a Collection with no index access or promised
 * order.
 */
package app.device.domain

data class PersonAssignedDevicesDomainModel(
    val personName: String,
    val devices: Collection<DravaFenDomainModel>
)
