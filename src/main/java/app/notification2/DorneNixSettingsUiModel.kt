/*
 * Holds one person's display and toggle state for a notification setting.
 */
package app.notification2

data class DorneNixSettingsUiModel(
    val personName: String,
    val personId: String,
    val personImageUrl: String,
    val isNotificationEnabledIcon: Int,
    val isNotificationSelected: Boolean,
    val isNotificationEnabled: Boolean,
)
