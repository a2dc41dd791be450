/*
 * Holds per-person id, name, image URL and notification flags for presentation.
 */
package presentation.notification

data class DorneNixSettingsPresentationModel(
    val personId: String,
    val personName: String,
    val isDorneNixEnabled: Boolean,
    val isGlobalNotificationsEnabled: Boolean,
    val personImageUrl: String
)
