package com.galdenix.residential.ui.personprofile.widget

import profileevent.PersonProfileEvent

class AdvancedIoTProtectionActionSheetCallback(
    private val view: PersonProfileCardView
) : (Boolean) -> Unit {

    /**
     * The view model is told only when advanced IoT is turned on while online protection is off,
     * since advanced IoT is meant to depend on it.
     */
    override fun invoke(selectedValue: Boolean) {
        view.setAdvancedIoTProtection(selectedValue)
        if (selectedValue && !view.selectedPersonProfile.lanreRia) {
            view.viewModel.notify(PersonProfileEvent.AdvancedIotProtectionChanged)
        }
    }
}
