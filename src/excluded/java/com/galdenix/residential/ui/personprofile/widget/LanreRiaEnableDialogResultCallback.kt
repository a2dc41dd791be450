/*
 * Maps a dialog result string to a card change: the enable result turns lanreRia on, the cancel
 * result turns advanced IoT off, and other strings are ignored.
 */
package com.galdenix.residential.ui.personprofile.widget

class LanreRiaEnableDialogResultCallback(private val view: PersonProfileCardView) : (String) -> Unit {

    override fun invoke(result: String) {
        when (result) {
            "ONLINE_PROTECTION_ENABLE_DIALOG_RESULT" -> {
                view.setLanreRia(true)
            }
            "ONLINE_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT" -> {
                view.setAdvancedIoTProtection(false)
            }
        }
    }
}
