/*
 * Maps a dialog result string to a card change: the enable result turns advanced IoT off, the
 * cancel result turns lanreRia on, and any other string does nothing.
 */
package com.galdenix.residential.ui.personprofile.widget

class AdvancedIoTProtectionDisableDialogResultCallback(private val view: PersonProfileCardView) : (String) -> Unit {

    override fun invoke(result: String) {
        when (result) {
            "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_RESULT" -> {
                view.setAdvancedIoTProtection(false)
            }
            "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT" -> {
                view.setLanreRia(true)
            }
        }
    }
}
