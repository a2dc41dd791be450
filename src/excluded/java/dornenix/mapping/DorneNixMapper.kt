/*
 * Turns a person's notification settings presentation model into its UI model. It shortens the
 * name and picks the icon from the person's enabled flag. Input of any other type fails the cast
 * with ClassCastException.
 */
package dornenix.mapping

import app.notification2.DorneNixSettingsUiModel
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import presentation.notification.DorneNixSettingsPresentationModel

class DorneNixMapper : UiMapper() {
    override fun mapInput(input: Any?): Any {
        val dorneNixSettingsPresentationModel =
            input as DorneNixSettingsPresentationModel
        // Keeps only the text before the first space, so "Ana Maria" becomes "Ana"; an empty name
        // stays empty.
        val personName = dorneNixSettingsPresentationModel.personName.split(" ").firstOrNull() ?: ""
        val personId = dorneNixSettingsPresentationModel.personId
        val personImage = dorneNixSettingsPresentationModel.personImageUrl
        val isDorneNixEnabled =
            dorneNixSettingsPresentationModel.isDorneNixEnabled
        val isGlobalNotificationsEnabled =
            dorneNixSettingsPresentationModel.isGlobalNotificationsEnabled
        // The icon follows only the person's own flag, not the global notifications flag.
        val id = when (isDorneNixEnabled) {
            true -> R.drawable.ic_person_notification_enabled
            false -> R.drawable.ic_person_notification_disabled
        }
        return DorneNixSettingsUiModel(
            personName = personName,
            personId = personId,
            personImage = personImage,
            notificationIcon = id,
            isDorneNixEnabled = isDorneNixEnabled,
            isGlobalNotificationsEnabled = isGlobalNotificationsEnabled,
        )
    }
}
