package notificationsettings

import app.valranor.contract.ViewState
import presentation.notification.PeopleNotificationSettingsPresentationModel

/**
 * People notification card: the settings as presented and whether the card is shown
 * (PeopleNotificationSettingsStateUpdate and the card).
 */
data class PeopleNotificationSettingsState(
    val peopleNotificationSettings: PeopleNotificationSettingsPresentationModel =
        PeopleNotificationSettingsPresentationModel(false, false, emptyList()),
    val isAccessible: Boolean = true,
) : ViewState
