/*
 * Sets lanreRia from an action sheet, and tells the view model only when it is turned off while
 * advanced IoT stays on.
 */
package com.galdenix.residential.ui.personprofile.widget

import profileevent.PersonProfileEvent

class LanreRiaActionSheetCallback(private val view: PersonProfileCardView) : (Boolean) -> Unit {

    override fun invoke(selectedValue: Boolean) {
        view.setLanreRia(selectedValue)
        if (!selectedValue && view.selectedPersonProfile.advancedIot) {
            view.viewModel.notify(PersonProfileEvent.LanreRiaChanged)
        }
    }
}
