/*
 * Turns one person's DorneNix setting and the global notification switch into a presentation
 * model, copying the person's id, name and image URL as they are.
 */
package app.notifications.presentation

import app.mapping4.PresentationMapper
import presentation.notification.DorneNixSettingsPresentationModel

class DorneNixSettingsItemMapper :
    PresentationMapper<MapperInput, DorneNixSettingsPresentationModel>() {
    override fun map(input: MapperInput): DorneNixSettingsPresentationModel {
        val dorneNixSettingsDomainModel = input.person
        // The person shows as enabled only when the global switch is also on. For example, global
        // false with person true yields false.
        val enabled =
            input.isGlobalNotificationEnabled && dorneNixSettingsDomainModel.isDorneNixEnabled
        return DorneNixSettingsPresentationModel(
            personId = dorneNixSettingsDomainModel.personId,
            personName = dorneNixSettingsDomainModel.personName,
            isDorneNixEnabled = enabled,
            isGlobalNotificationsEnabled = input.isGlobalNotificationEnabled,
            personImageUrl = dorneNixSettingsDomainModel.personImageUrl
        )
    }
}
