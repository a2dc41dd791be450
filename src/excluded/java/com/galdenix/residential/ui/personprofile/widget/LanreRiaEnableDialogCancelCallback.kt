/*
 * When invoked, turns advanced IoT protection off on the card's selected profile.
 */
package com.galdenix.residential.ui.personprofile.widget

class LanreRiaEnableDialogCancelCallback(private val view: PersonProfileCardView) : () -> Unit {

    override fun invoke() {
        view.setAdvancedIoTProtection(false)
    }
}
