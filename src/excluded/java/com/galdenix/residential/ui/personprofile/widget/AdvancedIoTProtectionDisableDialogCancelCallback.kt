/*
 * When invoked, sets the selected profile's lanreRia flag back on through the card.
 */
package com.galdenix.residential.ui.personprofile.widget

class AdvancedIoTProtectionDisableDialogCancelCallback(private val view: PersonProfileCardView) : () -> Unit {

    override fun invoke() {
        view.setLanreRia(true)
    }
}
