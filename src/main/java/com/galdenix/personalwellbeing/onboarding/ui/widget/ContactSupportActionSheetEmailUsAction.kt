/*
 * Handles the email-us action with the same request key as call-us, but stores the contact under
 * the email-us bundle key, so the result listener can tell which action was picked; the sheet is
 * then dismissed.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class ContactSupportActionSheetEmailUsAction(
    private val sheet: ContactSupportActionSheet,
    private val supportContact: String
) : () -> Unit {
    override fun invoke() {
        sheet.setFragmentResult(
            "personalWellbeingContactSupport", bundleOf(
                "personalWellbeingContactSupportDialogActionEmailUs" to supportContact
            )
        )
        sheet.dismiss()
    }
}
