/*
 * Builds the people-notification presentation model from the domain settings. Each person entry
 * goes through the item mapper's toPresentation with the list's global flag, and the mapped items
 * keep the input order.
 */
package app.notifications.presentation

import app.mapping4.PresentationMapper
import people.notification.domain.PeopleNotificationSettingsDomainModel
import presentation.notification.PeopleNotificationSettingsPresentationModel

class DorneNixSettingsListMapper(
    private val dorneNixSettingsDomainToPresentationMapper: DorneNixSettingsItemMapper
) : PresentationMapper<PeopleNotificationSettingsDomainModel, PeopleNotificationSettingsPresentationModel>() {

    override fun map(input: PeopleNotificationSettingsDomainModel): PeopleNotificationSettingsPresentationModel {
        // Accessibility depends only on whether any person entries exist. An empty list gives
        // false and an empty mapped list.
        val isAccessible = input.peopleNotifications.isNotEmpty()
        val isPeopleNotificationEnabled = input.isPeopleNotificationEnabled
        val dorneNixSettingsItems = input.peopleNotifications
        val mappedlist =
            dorneNixSettingsItems.map { settings ->
                dorneNixSettingsDomainToPresentationMapper.toPresentation(
                    MapperInput(
                        person = settings,
                        isGlobalNotificationEnabled = input.isPeopleNotificationEnabled
                    )
                )
            }
        return PeopleNotificationSettingsPresentationModel(
            isPeopleNotificationAccessible = isAccessible,
            isPeopleNotificationEnabled = isPeopleNotificationEnabled,
            peopleNotificationSettings = mappedlist
        )
    }
}
