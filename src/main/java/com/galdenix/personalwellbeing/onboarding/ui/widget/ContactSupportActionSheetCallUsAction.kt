/*
 * Handles the call-us action for the contact-support sheet: it publishes the support contact as a
 * fragment result under the request key personalWellbeingContactSupport, then dismisses the sheet.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class ContactSupportActionSheetCallUsAction(
    private val sheet: ContactSupportActionSheet,
    private val supportContact: String
) : () -> Unit {
    override fun invoke() {
        sheet.setFragmentResult(
            "personalWellbeingContactSupport", bundleOf(
                "personalWellbeingContactSupportDialogActionCallUs" to supportContact
            )
        )
        sheet.dismiss()
    }
}
