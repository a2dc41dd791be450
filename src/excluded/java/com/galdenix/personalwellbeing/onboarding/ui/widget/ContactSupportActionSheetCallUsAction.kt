package com.galdenix.personalwellbeing.onboarding.ui.widget

import androidx.navigation.fragment.b_2
import result.sendResult

private class ContactSupportActionSheetCallUsAction(
    private val sheet: ContactSupportActionSheet,
    private val supportContact: String
) : () -> Unit {
    /**
     * The number goes back to the caller under the shared result key, then the sheet is dismissed.
     */
    override fun invoke() {
        sheet.sendResult(
            "personalWellbeingContactSupport", b_2.e(
                "personalWellbeingContactSupportDialogActionCallUs" to supportContact
            )
        )
        // Runs after sendResult so the result is delivered before the sheet goes.
        sheet.G()
    }
}
