/*
 * Applies the content-access option picked in an action sheet to the card's selected profile,
 * copying it with the new ContentAccessUiModel and refreshing the shown texts, where the
 * content-access line takes its title from that model.
 */
package com.galdenix.residential.ui.personprofile.widget

import com.galdenix.residential.ui.personprofile.model.ContentAccessUiModel
import deviceprofile.DeviceProfile

class ContentAccessActionSheetCallback(
    private val view: PersonProfileCardView
) : (ContentAccessUiModel) -> Unit {

    override fun invoke(selectedValue: ContentAccessUiModel) {
        // A None profile ignores the choice.
        view.selectedPersonProfile = when(val profile = view.selectedPersonProfile) {
            is DeviceProfile.Adult -> profile.copy(contentAccess = selectedValue)
            is DeviceProfile.Child -> profile.copy(contentAccess = selectedValue)
            is DeviceProfile.Guest -> profile.copy(contentAccess = selectedValue)
            is DeviceProfile.None -> DeviceProfile.None()
            is DeviceProfile.Teen -> profile.copy(contentAccess = selectedValue)
        }
        view.updateProfileTexts(view.selectedPersonProfile)
    }
}
