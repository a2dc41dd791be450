package com.galdenix.personalwellbeing.onboarding.ui.widget

import androidx.navigation.fragment.b_2
import result.sendResult

private class ContactSupportActionSheetEmailUsAction(
    private val sheet: ContactSupportActionSheet,
    private val supportContact: String
) : () -> Unit {
    /**
     * Sends the contact under the email-us key on the same result key as call-us, so the receiver
     * tells them apart by key.
     */
    override fun invoke() {
        sheet.sendResult(
            "personalWellbeingContactSupport", b_2.e(
                "personalWellbeingContactSupportDialogActionEmailUs" to supportContact
            )
        )
        sheet.G()
    }
}
