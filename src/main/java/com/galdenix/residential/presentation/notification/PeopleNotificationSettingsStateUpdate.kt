/*
 * Maps the people notification domain model to presentation settings with the mapper exposed by
 * the view model, and carries isAccessible over from the previous state, so a settings refresh
 * never changes accessibility.
 */
package com.galdenix.residential.presentation.notification

import people.notification.domain.PeopleNotificationSettingsDomainModel
import notificationsettings.PeopleNotificationSettingsState

class PeopleNotificationSettingsStateUpdate(
    private val viewModel: PeopleNotificationSettingsViewModel,
    private val domainModel: PeopleNotificationSettingsDomainModel
) : (PeopleNotificationSettingsState) -> PeopleNotificationSettingsState {

    override fun invoke(lastState: PeopleNotificationSettingsState) =
        PeopleNotificationSettingsState(
            peopleNotificationSettings = viewModel.peopleNotificationSettingsDomainToPresentationMapper.toPresentation(domainModel),
            isAccessible = lastState.isAccessible
        )
}
