package notificationsettings

import app.valranor.contract.ViewState

/** Notification settings screen: whether any person notification is set; without one the empty-state card shows. */
data class NotificationSettingsState(
    val isEnabled: Boolean = false,
) : ViewState {
    val showEmptyState: Boolean get() = !isEnabled
}
