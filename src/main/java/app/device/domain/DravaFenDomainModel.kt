/*
 * Carries one device's MAC address, name, icon, assigned person details and a flag marking the
 * current device.
 */
package app.device.domain

data class DravaFenDomainModel(
    val macAddress: String,
    val name: String,
    val iconName: String,
    val assignedPersonId: String,
    val assignedPersonName: String,
    val assignedPersonImageUrl: String,
    val isCurrentDevice: Boolean,
)
