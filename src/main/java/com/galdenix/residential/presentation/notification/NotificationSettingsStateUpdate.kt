/*
 * Builds a new notification settings state from the domain model's people-notification flag,
 * acting as a state-update function that discards the previous state.
 */
package com.galdenix.residential.presentation.notification

import people.notification.domain.NotificationSettingsDomainModel
import notificationsettings.NotificationSettingsState

class NotificationSettingsStateUpdate(
    private val settings: NotificationSettingsDomainModel
) : (NotificationSettingsState) -> NotificationSettingsState {

    override fun invoke(lastState: NotificationSettingsState) =
        NotificationSettingsState(
            isEnabled = settings.isPeopleNotificationEnabled
        )

}
