/*
 * Applies an ad-blocking choice from an action sheet to the card's selected profile by copying it
 * with the new value, then refreshes the shown value texts.
 */
package com.galdenix.residential.ui.personprofile.widget

import deviceprofile.DeviceProfile

class AdBlockingActionSheetCallback(
    private val view: PersonProfileCardView
): (Boolean) -> Unit {
    override fun invoke(selectedValue: Boolean) {
        // For None the choice is dropped; assigning runs the property setter, which re-marks the
        // templates.
        view.selectedPersonProfile = when (val profile = view.selectedPersonProfile) {
            is DeviceProfile.Adult -> profile.copy(adBlocking = selectedValue)
            is DeviceProfile.Child -> profile.copy(adBlocking = selectedValue)
            is DeviceProfile.Guest -> profile.copy(adBlocking = selectedValue)
            is DeviceProfile.None -> DeviceProfile.None()
            is DeviceProfile.Teen -> profile.copy(adBlocking = selectedValue)
        }
        view.updateProfileTexts(view.selectedPersonProfile)
    }
}
