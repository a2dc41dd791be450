package notificationmapper

import app.notification2.DorneNixSettingsUiModel
import com.plumewifi.plume.R
import presentation.notification.DorneNixSettingsPresentationModel

/**
 * One person's notification setting to its row in the people notification card (for
 * PeopleNotificationSettingsCardView): the row can be tapped while the master switch is on.
 */
class PersonNotificationSettingsPresentationToUiMapper {

    fun map(input: DorneNixSettingsPresentationModel) = DorneNixSettingsUiModel(
        // Only the first name shows, as dornenix.mapping.DorneNixMapper keeps it.
        personName = input.personName.split(" ").firstOrNull().orEmpty(),
        personId = input.personId,
        personImageUrl = input.personImageUrl,
        isNotificationEnabledIcon = if (input.isDorneNixEnabled) {
            R.drawable.ic_person_notification_enabled
        } else {
            R.drawable.ic_person_notification_disabled
        },
        isNotificationSelected = input.isDorneNixEnabled,
        isNotificationEnabled = input.isGlobalNotificationsEnabled,
    )
}
